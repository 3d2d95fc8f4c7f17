package com.zenrozo.ntaxi.util;

import android.view.Gravity;
import android.view.View;

import com.zenrozo.ntaxi.newtaxi.R;

/**
 * Opens or closes the side menu to match the toggle's checked state. It swaps the toggle icon and
 * moves the top bar's content to the right while the menu is open.
 */
class MenuToggleListener implements View.OnClickListener {
	final SideMenu menu;
	
	MenuToggleListener(SideMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
		menu.menuContainer.setVisibility(menu.menuToggle.isChecked() ?
				View.VISIBLE : View.GONE);
		if (menu.menuToggle.isChecked()) {
			// addButton and divider are set together by addTopButton or addTopButtonWithDivider,
			// so checking one covers both; both are hidden while the menu is open.
			if (menu.addButton != null) {
				menu.addButton.setVisibility(View.GONE);
				menu.divider.setVisibility(View.GONE);
			}
			menu.menuToggle.setBackgroundResource(R.drawable.ic_top_menu_pressed);
			menu.topBar.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		} else {
			if (menu.addButton != null) {
				menu.addButton.setVisibility(View.VISIBLE);
				menu.divider.setVisibility(View.VISIBLE);
			}
			menu.menuToggle.setBackgroundResource(R.drawable.ic_top_menu);
			menu.topBar.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
	}
}
