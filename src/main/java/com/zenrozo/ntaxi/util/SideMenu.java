/*
 * Builds the navigation menu for an activity whose layout contains R.id.list_menu. It fills the
 * list with eight fixed entries, shows the stored profile's name and wires the toggle and row
 * clicks. Row clicks come back through MenuItemClickListener to onItemSelected, which opens the
 * matching screen. MenuToggleListener changes the package-private view fields to open or close the
 * menu. The profile loaded from the database is also stored in AppState, where OrderSubmitCallback
 * reads it.
 */
package com.zenrozo.ntaxi.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.ui.ActivationActivity;
import com.zenrozo.ntaxi.ui.FavoriteActivity;
import com.zenrozo.ntaxi.ui.HelpActivity;
import com.zenrozo.ntaxi.ui.InfoActivity;
import com.zenrozo.ntaxi.ui.InviteActivity;
import com.zenrozo.ntaxi.ui.MyOrdersActivity;
import com.zenrozo.ntaxi.ui.ProfileActivity;
import com.zenrozo.ntaxi.ui.SignupActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.Profile;
import unnamed.MenuAdapter;
import unnamed.DatabaseManager;
import unnamed.MenuEntry;

/**
 * UI helper class to manage the navigation menu.
 */
public class SideMenu {
	/**
	 * MenuEntry rows in display order; for the list built by setupItems, each row's position
	 * equals its entry index, 0 to 7.
	 */
	private List items;
	private Activity activity;
	/**
	 * Entry index of the current screen. Clicking that entry opens nothing, and -1 skips the
	 * initial list selection.
	 */
	private int selectedIndex = 0;
	private ListView listView;
	private TextView profileName;
	private MenuAdapter adapter;
	/**
	 * Both listeners are created during field initialization, before the constructor body runs,
	 * and keep a reference to this menu.
	 */
	private AdapterView.OnItemClickListener itemListener = new MenuItemClickListener(this);
	private View.OnClickListener toggleListener = new MenuToggleListener(this);
	
	/**
	 * Package-private so MenuToggleListener can change them; addButton and divider stay null until
	 * a top button is added.
	 */
	LinearLayout topBar;
	RelativeLayout menuContainer;
	ToggleButton menuToggle;
	Button addButton;
	View divider;

	/**
	 * Menu views are looked up only when the layout has R.id.list_menu, and such a layout must
	 * also contain the toggle and the other menu views. Otherwise every view field stays null.
	 */
	public SideMenu(Activity activity, int selectedIndex) {
		this.selectedIndex = selectedIndex;
		this.activity = activity;
		listView = (ListView) activity.findViewById(R.id.list_menu);
		if (listView != null) {
			profileName = (TextView) activity.findViewById(R.id.menu_profile_name);
			topBar = (LinearLayout) activity.findViewById(R.id.top_bar);
			menuContainer = (RelativeLayout) activity.findViewById(R.id.wrapper_list_menu);
			menuToggle = (ToggleButton) activity.findViewById(R.id.btn_top_menu);
			menuToggle.setOnClickListener(toggleListener);
			setupItems();
		}
	}

	/**
	 * Appends a weighted, 1-pixel-high divider and then the inflated layout to topBar, and the
	 * layout must contain R.id.add_target. A second call replaces the stored addButton and
	 * divider, so the toggle only hides the newest pair.
	 */
	public void addTopButton(int text, int layout, View.OnClickListener buttonListener) {
		divider = new View(activity);
		  divider.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		  ((LinearLayout.LayoutParams)divider.getLayoutParams()).weight = 1;
		 LayoutInflater inflater = LayoutInflater.from(activity);
		 View v = inflater.inflate(layout, null);
	     addButton = (Button) v.findViewById(R.id.add_target);
	     addButton.setText(activity.getText(text));
	     addButton.setOnClickListener(buttonListener);
	     topBar.addView(divider);
	     topBar.addView(v);
	}
	
	/**
	 * Builds the same divider and button as addTopButton, under the same preconditions.
	 */
	public void addTopButtonWithDivider(int text, int layout, View.OnClickListener buttonListener, boolean divide) {
		divider = new View(activity);
		  divider.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		  ((LinearLayout.LayoutParams)divider.getLayoutParams()).weight = 1;
		 LayoutInflater inflater = LayoutInflater.from(activity);
		 View v = inflater.inflate(layout, null);
	     addButton = (Button) v.findViewById(R.id.add_target);
	     addButton.setText(activity.getText(text));
	     addButton.setOnClickListener(buttonListener);
	     topBar.addView(divider);
	     topBar.addView(v);
	}
	
	/**
	 * Sets the entry of the current screen; 0 is the main screen's entry.
	 */
	public void setState(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/**
	 * Hides the R.id.top_bar_resid view found inside topBar; it requires topBar, and so the menu
	 * layout, to exist.
	 */
	public void hideTopBar(int layout) {
		topBar.findViewById(R.id.top_bar_resid).setVisibility(View.GONE);
	}
	
	/**
	 * The entry indexes here must match the cases in onItemSelected, where 7 is the quit entry.
	 */
	private void setupItems() {
		items = new ArrayList();
		items.add(new MenuEntry(R.string.menu_call_taxi,
				R.drawable.ic_menu_man_selector, 0));
		items.add(new MenuEntry(R.string.menu_profile,
				R.drawable.ic_menu_profile_selector, 1));
		items.add(new MenuEntry(R.string.menu_favorites,
				R.drawable.ic_menu_star_selector, 2));
		items.add(new MenuEntry(R.string.menu_orders,
				R.drawable.ic_menu_cab_selector, 3));
		items.add(new MenuEntry(R.string.menu_invite,
				R.drawable.ic_menu_peoples_selector, 4));
		items.add(new MenuEntry(R.string.menu_info,
				R.drawable.ic_menu_info_selector, 5));
		items.add(new MenuEntry(R.string.menu_help,
				R.drawable.ic_menu_help_selector, 6));
		items.add(new MenuEntry(R.string.menu_quit,
				R.drawable.ic_menu_quit_selector, 7));
		adapter = new MenuAdapter(
				activity, R.layout.menu_item, items, selectedIndex);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemListener);
		// setSelection scrolls to the current entry, then setSelectionAfterHeaderView selects the
		// first item after any list header.
		if (selectedIndex != -1) listView.setSelection(selectedIndex);
		listView.setSelectionAfterHeaderView();
		// Each new SideMenu rereads the profile and overwrites AppState's shared profile, leaving
		// it null when the table is empty.
		AppState.getInstance().profile = loadProfile();
		if (AppState.getInstance().profile != null) {
			profileName.setText(AppState.getInstance().profile.getName() + " "
					+ AppState.getInstance().profile.getLastName());
		}
	}

	/**
	 * Maps the clicked row to its entry index and does nothing new when that is the current
	 * screen. Away from the main screen (selectedIndex not 0), the current activity finishes
	 * first, so from profile (1), tapping favorites (2) finishes profile and starts
	 * FavoriteActivity. Entry 0 opens nothing, so on a secondary screen it only finishes that
	 * screen.
	 */
	public void onItemSelected(int position) {
		int realIndex = ((MenuEntry) items.get(position))
				.getIndex();
		if (selectedIndex != realIndex) {
			// This tests the row position rather than realIndex, so row 7 keeps the activity alive
			// for the quit dialog; the two agree for the list from setupItems.
			if (selectedIndex != 0 && position != 7) {
				activity.finish();
			}
			switch (realIndex) {
			case 1:
				openProfileScreen();
				break;
			case 2:
				activity.startActivity(new Intent(activity, FavoriteActivity.class));
				break;
			case 3:
				activity.startActivity(new Intent(activity, MyOrdersActivity.class));
				break;
			case 4:
				activity.startActivity(new Intent(activity, InviteActivity.class));
				break;
			case 5:
				activity.startActivity(new Intent(activity, InfoActivity.class));
				break;
			case 6:
				activity.startActivity(new Intent(activity, HelpActivity.class));
				break;
			case 7:
				AppUtils.showQuitDialog(activity);
				break;
			}
		}
		// An open menu is closed by clicking the toggle in code, which unchecks it and lets
		// MenuToggleListener restore the views; this happens even when the click opened nothing.
		if (menuToggle.isChecked()) {
			menuToggle.performClick();
		}
	}

	/**
	 * Reads only the first row of the profiles table and returns null when the table is empty.
	 * Profile's constructor reads the cursor before it is closed here.
	 */
	public Profile loadProfile() {
		DatabaseManager dbManager = DatabaseManager
				.getInstance(activity);
		Cursor cursor = dbManager.rawQuery("SELECT * FROM profiles LIMIT 1");
		Profile profile = null;
		if (cursor.moveToFirst()) {
			profile = new Profile(cursor);
		}
		cursor.close();
		return profile;
	}

	public void openProfileScreen() {
		if (AppState.getInstance().profile != null) {
			// An activated value of 0 or less opens activation instead of the profile screen. No
			// profile at all opens sign-up.
			if (AppState.getInstance().profile.getActivated() <= 0) {
				activity.startActivity(new Intent(activity, ActivationActivity.class));
			} else {
				activity.startActivity(new Intent(activity, ProfileActivity.class));
			}
		} else {
			activity.startActivity(new Intent(activity, SignupActivity.class));
		}
	}
}
