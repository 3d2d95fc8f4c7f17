/*
 * Lists the stored orders whose completed column is "0", sorted with OrderDateComparator and shown
 * through a FavoriteAdapter. A row can be removed after a yes/no dialog. The item listener, the
 * edit toggle and the dialog actions are built around this activity and work through the
 * package-private orders, ordersAdapter and topBar.
 */
package com.zenrozo.ntaxi.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.SideMenu;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.message.BasicNameValuePair;

import unnamed.AlertDialog;
import unnamed.DatabaseQueries;
import unnamed.FavoriteAdapter;
import unnamed.Order;

/**
 * Shows the user's orders in a list.
 *
 */
public class MyOrdersActivity extends BaseActivity {
	
	private ListView ordersList;
	private View.OnClickListener editClickListener = new EditToggleClickListener(
			this);
	private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(
			this);
	
	/**
	 * Holds Order objects in the same order as the adapter's rows, so a row index from the list
	 * also indexes this list.
	 */
	ArrayList orders;
	FavoriteAdapter ordersAdapter;
	SideMenu topBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_orders_screen);
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		ordersList = (ListView)	findViewById(R.id.my_orders_list);
		ordersList.setOnItemClickListener(itemClickListener);
		// loadOrders has to run before the check below, because it creates ordersAdapter. The Edit
		// button is added only when at least one order exists at creation time.
		loadOrders();
		topBar = new SideMenu(this, 3);
		if(ordersAdapter.getCount() > 0)
			topBar.addTopButton(
					R.string.top_bar_button_edit,
					R.layout.top_bar_button,
					editClickListener);
	}
	
	/**
	 * Any exception while querying, reading rows or sorting is printed, and orders keeps whatever
	 * was read so far. The adapter is still built, so a failed or empty query shows an empty list
	 * rather than leaving ordersAdapter null. The cursor is closed only when the loop and the sort
	 * both complete.
	 */
	private void loadOrders() {
		orders = new ArrayList();
		try{
			Cursor query = DatabaseQueries
					.queryByPair(this,
							new BasicNameValuePair("completed", "0"),
							"myorder", null);
			
			while(query.moveToNext()){
				Order o = new Order(query);
				o.setInsertedTime(
						query.getString(
								query.getColumnIndex(
										"inserted"
								)));
				orders.add(o);
			}
			Collections.sort(orders, new OrderDateComparator(this));
			query.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		ordersAdapter = new FavoriteAdapter(this, 
				R.layout.favorite_item,
				orders, false);
		
		ordersList.setAdapter(ordersAdapter);
	}
	
	/**
	 * The index is fixed when the dialog opens and passed to DeleteOrderAction along with the
	 * dialog, so confirming acts on that row. Cancelling goes through CancelDialogAction.
	 */
	final void confirmRemove(int index){
		final int selectedIndex = index;
		final AlertDialog confirmDialog = new AlertDialog(
				this, 
				R.drawable.ic_refresh, 
				-1, 
				R.string.confirm_remove, 
				R.string.dialog_yes_button, 
				R.string.dialog_no_button,
				R.layout.choice_dialog_red_green);

		confirmDialog
				.setConfirmListener(new DeleteOrderAction(this,
						selectedIndex, confirmDialog));
		confirmDialog.setCancelListener(
			new CancelDialogAction(
					this, confirmDialog)
		);
		confirmDialog.show();
		
	}

}
