package com.zenrozo.ntaxi.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards the clicked row's position to SideMenu.onItemSelected; the view and id are not used.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final SideMenu menu;
	
	MenuItemClickListener(SideMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		menu.onItemSelected(position);
	}
}
