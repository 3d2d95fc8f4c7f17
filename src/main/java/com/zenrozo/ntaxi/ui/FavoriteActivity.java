/*
 * Lists the orders marked as favorites and lets the user unmark them. loadFavorites reads every
 * myorder row with favorite = 1 into orders, sorts them with DistanceComparator and binds a
 * FavoriteAdapter to them. The edit button is added to the top bar only when the adapter has rows.
 * confirmRemove asks first, and its confirm listener leads to removeFavorite, which clears the
 * flag in the database, drops the row from the adapter and hides the top bar button once the list
 * is empty.
 */
package com.zenrozo.ntaxi.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.SideMenu;
import unnamed.DatabaseManager;
import unnamed.DatabaseQueries;
import unnamed.FavoriteAdapter;
import unnamed.AlertDialog;
import unnamed.Order;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.message.BasicNameValuePair;

public class FavoriteActivity extends BaseActivity {
	
	private ListView favoriteList;
    /**
     * Holds Order objects in the sorted order shown. Positions from the list and dialogs index
     * into it.
     */
    ArrayList orders;
	FavoriteAdapter adapter;
    SideMenu topBar;
    private View.OnClickListener editClickListener = new FavoriteEditToggleClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new FavoriteItemClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_screen);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		favoriteList = (ListView)findViewById(R.id.favorite_list);
		favoriteList.setOnItemClickListener(itemClickListener);
		// Must run before the top bar setup, which reads adapter.getCount().
		loadFavorites();
		//Override the top bar buttons:
		topBar = new SideMenu(this, 2);
		if(adapter.getCount() > 0) {
			topBar.addTopButtonWithDivider(R.string.top_bar_button_edit, R.layout.top_bar_button, editClickListener, true);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void loadFavorites() {
		Cursor cursor = null;
		this.orders = new ArrayList();
        try {
        	// Only rows with favorite = 1 are read. removeFavorite sets the flag to 0, so removed
        	// orders drop out on the next load.
        	cursor = DatabaseManager.getInstance(this).rawQuery("SELECT * FROM myorder WHERE favorite = 1");
        	while (cursor.moveToNext()) {
        		this.orders.add(new Order(cursor));
        	}
        	Collections.sort(this.orders, new DistanceComparator(this));
        } catch (Exception e) {}
        if (cursor != null) {
        	cursor.close();
        	// The adapter is built only when a cursor was obtained, and it shows the same orders
        	// list.
        	adapter = new FavoriteAdapter(this, R.layout.favorite_item, this.orders, true);
        	favoriteList.setAdapter(adapter);
        }
	}
	
	final void confirmRemove(int position) {
		// -1 is passed where the other dialogs pass a title resource.
		AlertDialog alert = new AlertDialog(this, R.drawable.ic_refresh,  -1,  R.string.confirm_remove, R.string.dialog_yes_button, R.string.dialog_no_button, R.layout.choice_dialog_red_green);
		alert.setConfirmListener(new FavoriteDeleteConfirmListener(this, position, alert));
		alert.setCancelListener(new FavoriteDeleteCancelListener(this, alert));
		alert.show();
	}
	
	/**
	 * If the lookup or database update throws, the return in catch still runs the finally block.
	 * The row is removed from the adapter either way.
	 */
	final void removeFavorite(int position) {
		try {
			Order tmpOrder = (Order) this.orders.get(position);
			DatabaseQueries.updateField(this, "myorder", new BasicNameValuePair("favorite", "0"), tmpOrder.getId());
		} catch (Exception e) {
			return;
		} finally {
			adapter.removeItem(position);
			// Once the last favorite is removed, the edit button is taken off the top bar.
			if (adapter.getCount() == 0) {
				topBar.hideTopBar(R.layout.top_bar_button);
			}
		}
	}

}
