/*
 * Confirmation screen shown before calling a taxi. onCreate fills the street, the number and the
 * complement from AppState.getInstance().place, and fills the reference field from the optional
 * "observations" extra. startOrder opens OrderActivity with the reference text and the place's
 * coordinates, then closes this screen.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;

import unnamed.Address;
import unnamed.AppState;
import unnamed.AlertDialog;

public class PreOrderActivity extends BaseActivity {
	
	private TextView addressText;
	EditText numberField, complementField;
	private EditText referenceField;
	private Button confirmButton, backButton;
	
	private View.OnClickListener backListener = new PreOrderCloseClickListener(this);
	
	private View.OnClickListener confirmListener = new PreOrderConfirmClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.pre_order_screen);
        this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        addressText = (TextView)findViewById(R.id.current_address);
        numberField = (EditText)findViewById(R.id.order_number);
        complementField = (EditText)findViewById(R.id.order_complement);
        confirmButton = (Button)findViewById(R.id.btn_confirm_call_taxi);
        referenceField = (EditText)findViewById(R.id.order_reference);
        backButton = (Button)findViewById(R.id.btn_back);
        
        confirmButton.setOnClickListener(confirmListener);
        backButton.setOnClickListener(backListener);
        confirmButton.setOnClickListener(confirmListener);
        
        // The shared place must already be set; its street, number and complement are read without
        // a null check.
        Address currentPlace = AppState.getInstance().place;
        addressText.setText(currentPlace.getStreet());
        
        // The number is shown only when it is positive, so 0 or a negative value leaves the field
        // empty.
        if(currentPlace.getAddressNumber() > 0) {
        	numberField.setText(String.valueOf(currentPlace.getAddressNumber()));
        }
        if(currentPlace.getComplement() != null && currentPlace.getComplement().length() > 0) {
        	complementField.setText(currentPlace.getComplement());
        }
        // The intent may have no extras at all, and then the reference field keeps its layout
        // text.
        if(this.getIntent().getExtras() != null){
        	referenceField.setText(this.getIntent().getExtras().getString("observations"));
        }
	}
	
	final void showInvalidCabDialog() {
		AlertDialog invalidDialog = new AlertDialog(this, R.drawable.ic_refresh
				, R.string.dialog_title_invalid, Integer.valueOf(R.string.dialog_text_invalid_cab), R.string.dialog_ok_button);
		invalidDialog.show();
	}
	
	final void startOrder() {
		Intent orderIntent = new Intent(this, OrderActivity.class);
		// "observations" is added only when the reference text is non-empty, so for ""
		// OrderActivity finds no such key.
		if(!"".equals(referenceField.getText().toString())){
			orderIntent.putExtra("observations", referenceField.getText().toString());
		}
		// The coordinates come from the shared place, not from the edited fields. Changes to the
		// number or complement are not passed on here.
		orderIntent.putExtra("latitude", AppState.getInstance().place.getLat());
		orderIntent.putExtra("longitude", AppState.getInstance().place.getLng());
		startActivity(orderIntent);
		// Finishing removes this screen, so going back from OrderActivity does not return here.
		finish();
	}

}
