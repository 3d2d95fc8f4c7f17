/*
 * Lets the user review and change taxi order options: car type, a destination kind and items to
 * bring. onCreate reads the "cartype", "destiny" and "bring" extras and preselects the matching
 * views. The select methods turn service codes into checked views, and carTypeToCode,
 * destinyToCode and getBringOptions turn the views back into codes. These three are not private,
 * so other classes in the package can read the current selection as codes.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;

import java.util.ArrayList;

public class OrderOptionsActivity extends BaseActivity {
	
	RadioGroup carTypeGroup;
	CheckBox neighborhoodCheck, aroundCheck, airportCheck, tripCheck;
	
	/**
	 * View id of the destination checked from the "destiny" extra. It stays 0 when that extra is
	 * an empty string.
	 */
	int selectedDestinyId;
	
	private Button backButton;
	
	private ToggleButton bagToggle, animalToggle, shopToggle;
	
	private CompoundButton.OnCheckedChangeListener checkedListener = new OptionCheckedListener(this);
	private View.OnClickListener clickListener = new OptionsConfirmClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.order_option_screen);
        this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        carTypeGroup = (RadioGroup)findViewById(R.id.car_type);
        neighborhoodCheck = (CheckBox)findViewById(R.id.destiny_neighborhood);
        aroundCheck = (CheckBox)findViewById(R.id.destiny_around);
        airportCheck = (CheckBox)findViewById(R.id.destiny_airport);
        tripCheck = (CheckBox)findViewById(R.id.destiny_trip);
        
        bagToggle = (ToggleButton)findViewById(R.id.bring_bag);
        animalToggle = (ToggleButton)findViewById(R.id.bring_animal);
        shopToggle = (ToggleButton)findViewById(R.id.bring_shop);
        
        backButton = (Button)findViewById(R.id.btn_back);
        
        // Only the back button gets a click listener in this method.
        backButton.setOnClickListener(clickListener);
        
        // The intent must carry all three extras, because each select method dereferences its
        // value without a null check.
        Bundle extras = getIntent().getExtras();
        
        selectCarType(extras.getString("cartype"));
        selectDestiny(extras.getString("destiny"));
        selectBringOptions(extras.getStringArrayList("bring"));
        
        // Listeners are attached only after preselection, so the setChecked calls in selectDestiny
        // do not reach checkedListener.
        aroundCheck.setOnCheckedChangeListener(checkedListener);
        airportCheck.setOnCheckedChangeListener(checkedListener);
        neighborhoodCheck.setOnCheckedChangeListener(checkedListener);
        tripCheck.setOnCheckedChangeListener(checkedListener);
        
	}

	// Maps the checked car type view to its service code
	String carTypeToCode(int viewId) {
		// An id that matches no case returns the empty string. For example, car_better gives
		// "301".
		String typeCode = "";
		switch(viewId){
		case R.id.car_all :
			typeCode = "303";
		break;
		case R.id.car_better :
			typeCode = "301";
		break;
		case R.id.car_big :
			typeCode = "302";
		break;
		}
		return typeCode;
	}

	/**
	 * Any code other than "303" or "301" checks car_big. That includes "302" and unknown values,
	 * so carTypeToCode(car_big) round-trips to "302".
	 */
	private void selectCarType(String carType) {
		if(carType.equals("303")){
			carTypeGroup.check(R.id.car_all);
		}else if(carType.equals("301")){
			carTypeGroup.check(R.id.car_better);
		}else{
			carTypeGroup.check(R.id.car_big);
		}
	}
	
	// Maps the checked destiny view to its service code
	String destinyToCode(int viewId) {
		// An unmatched id returns "". For example, destiny_trip gives "504".
		String destinyCode = "";
		switch(viewId){
		case R.id.destiny_neighborhood :
			destinyCode = "503";
		break;
		case R.id.destiny_airport :
			destinyCode = "502";
		break;
		case R.id.destiny_around :
			destinyCode = "501";
		break;
		case R.id.destiny_trip :
			destinyCode = "504";
		break;
		}
		return destinyCode;
	}

	private void selectDestiny(String dest) {
		// An empty code leaves every destination unchecked. Any code that is not "501", "502" or
		// "503" falls through to the trip box.
		if("".equals(dest))return;
		
		if(dest.equals("501")){
			aroundCheck.setChecked(true);
			selectedDestinyId = R.id.destiny_around;
		}else if(dest.equals("502")){
			airportCheck.setChecked(true);
			selectedDestinyId = R.id.destiny_airport;
		}else if(dest.equals("503")){
			neighborhoodCheck.setChecked(true);
			selectedDestinyId = R.id.destiny_neighborhood;
		}else{
			tripCheck.setChecked(true);
			selectedDestinyId = R.id.destiny_trip;
		}
	}

	/**
	 * Codes are added in a fixed order: bag, then animal, then shop. With bag and shop on, the
	 * result is ["401", "402"]. With nothing on, the list is empty but not null.
	 */
	final ArrayList<String> getBringOptions() {
		ArrayList<String> bringOptions = new ArrayList<String>();
		if(bagToggle.isChecked()){
			bringOptions.add("401");
		}
		if(animalToggle.isChecked()){
			bringOptions.add("403");
		}
		if(shopToggle.isChecked()){
			bringOptions.add("402");
		}
		return bringOptions;
	}

	private void selectBringOptions(ArrayList<String> bringList) {
		// Toggles are only switched on, never cleared, and the order of codes in the list does not
		// matter. An empty list returns before any check.
		if(bringList.isEmpty())return;
		
		if(bringList.contains("401"))bagToggle.setChecked(true);
		if(bringList.contains("402"))shopToggle.setChecked(true);
		if(bringList.contains("403"))animalToggle.setChecked(true);
	}

}
