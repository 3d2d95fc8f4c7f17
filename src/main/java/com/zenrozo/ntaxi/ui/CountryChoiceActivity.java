package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import unnamed.AppState;
import unnamed.CountryAdapter;

/**
 * Country selection screen. This screen allows the
 * user to pick a country.
 *
 */
public class CountryChoiceActivity extends BaseActivity {
	
	private ListView countryList;
	private Button backButton;
    private View.OnClickListener backClickListener = new CountryChoiceCloseClickListener(this);
    private AdapterView.OnItemClickListener countryClickListener = new CountryChoiceItemClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.country_choice);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		countryList = (ListView)findViewById(R.id.country_list);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(backClickListener);
		setupCountryList();
	}
	
	/**
	 * The adapter is given the shared countries list, the same one ActivationActivity scans
	 * for the flag. Rows follow list order, and the click listener receives positions in that
	 * order.
	 */
	private final void setupCountryList() {		
		AppState appState = AppState.getInstance();
		CountryAdapter adapter = new CountryAdapter(this, R.layout.country_item, appState.countries);
		countryList.setAdapter(adapter);
		countryList.setOnItemClickListener(countryClickListener);
	}

}
