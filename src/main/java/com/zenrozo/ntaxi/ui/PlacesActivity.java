/*
 * Shows a list of places fetched in the background. onCreate hides the refresh button and calls
 * loadPlaces, which shows a progress dialog and starts PlacesLoadTask. showPlaces binds whatever
 * is in places to a PlaceAdapter and only then enables item clicks, so places must be filled
 * before it runs. Errors reported through ErrorHandler are moved onto the UI thread before a
 * dialog is shown.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;

import java.util.ArrayList;

import unnamed.Address;
import unnamed.ConsumingDialog;
import unnamed.ErrorHandler;
import unnamed.AlertDialog;
import unnamed.PlaceAdapter;

public class PlacesActivity extends BaseActivity implements ErrorHandler {
	
	/**
	 * Raw list handed directly to the adapter in showPlaces. It is null until something assigns
	 * it.
	 */
	ArrayList places;
	
	private ListView placesList;
	ConsumingDialog progressDialog = null;
	
	Address tripAddress;
	
	private Button backButton;
	private Button refreshButton;
	
	private View.OnClickListener backClickListener = new PlacesCloseClickListener(this);
	private View.OnClickListener refreshClickListener = new PlacesSearchClickListener(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new PlaceItemClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.places_screen);
        this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        placesList = (ListView)findViewById(R.id.places_list);
        
        backButton = (Button)findViewById(R.id.btn_back);
        refreshButton = (Button)findViewById(R.id.btn_refresh);
        // The refresh button is hidden here but still wired, so its listener only runs if the
        // button is made visible again.
        refreshButton.setVisibility(View.GONE);
        
        refreshButton.setOnClickListener(refreshClickListener);
        
        backButton.setOnClickListener(backClickListener);
        
        loadPlaces();
	}

	final void loadPlaces() {
		// Each call creates a new progress dialog and overwrites the field, so only the latest one
		// can be reached through progressDialog.
		progressDialog = new ConsumingDialog(this, -1);
		progressDialog.show();
		PlacesLoadTask loadTask = new PlacesLoadTask(this);
		// The task is started with a single empty-string argument.
		loadTask.execute("");
	}
	
	final void showAddressError() {
		AlertDialog errorDialog = new AlertDialog(this, R.drawable.ic_refresh, -1, R.string.error_list_address
				, R.string.dialog_ok_button);
		errorDialog.show();
	}

	final void showPlaces() {
		placesList.setAdapter(new PlaceAdapter(this, R.layout.simple_item, places));
		// The click listener is attached only once the list has an adapter, so a tap cannot reach
		// an empty list.
		placesList.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void showError() {
		// PlacesClient reports from the load task's thread, so the dialog is posted to the UI thread.
		runOnUiThread(new ShowDialogRunnable(this));
	}

}
