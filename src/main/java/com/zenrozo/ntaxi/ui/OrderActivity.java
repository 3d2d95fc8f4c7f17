/*
 * Collects a taxi order's payment choice and options, then starts the loading screen with them.
 * onCreate fills the order fields and payment selection from defaults or intent extras, and wires
 * each button to a listener class; the payment buttons call onOptionClicked. The card and voucher
 * buttons open CardChoiceActivity under request code 2, and onActivityResult either commits the
 * returned card into selectedCode and selectedViewId or redraws the previous choice.
 * PayMoneyClickListener writes selectedViewId and selectedCode directly.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Address;
import unnamed.AppState;

/**
 * The order screen for the AppState place: payment (cash, or a card picked in CardChoiceActivity)
 * and the OrderOptionsActivity options, sent on to LoadActivity. A favourite hands in its whole
 * order; the pre-order screen only "observations", "latitude" and "longitude".
 */
public class OrderActivity extends BaseActivity {
	
	String observations = "";
	String carType = "";
	String destiny = "";
	ArrayList<String> bring = new ArrayList<String>();
	
	// the payment button shown as chosen, and its feature code
	int selectedViewId = R.id.pay_money;
	/**
	 * "001" is the cash code: onCreate maps only other codes to the card or voucher button.
	 */
	String selectedCode = "001";
	
	private ToggleButton moneyToggle, cardToggle, voucherToggle;
	private CheckBox canCallCheck;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.order_screen);
        this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        moneyToggle = (ToggleButton)findViewById(R.id.pay_money);
        cardToggle = (ToggleButton)findViewById(R.id.pay_card);
        voucherToggle = (ToggleButton)findViewById(R.id.pay_voucher);
        canCallCheck = (CheckBox)findViewById(R.id.order_can_call);
        Button confirmButton = (Button)findViewById(R.id.btn_confirm_call_taxi);
        
        moneyToggle.setOnClickListener(new PayMoneyClickListener(this));
        cardToggle.setOnClickListener(new PayCardClickListener(this));
        voucherToggle.setOnClickListener(new PayVoucherClickListener(this));
        findViewById(R.id.btn_order_options).setOnClickListener(new OrderOptionsClickListener(this));
        confirmButton.setOnClickListener(new OrderSubmitClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new OrderCloseClickListener(this));
        findViewById(R.id.btn_cancel_order).setOnClickListener(new OrderFinishClickListener(this));
        
        Bundle extras = getIntent().getExtras();
        // Without extras, every order field keeps its default: empty strings, an empty bring list
        // and cash.
        if (extras != null) {
            // A favourite's place becomes the place to order, as LoadActivity reads it from AppState.
            if (extras.getString("place") != null) {
                try {
                    // A malformed place JSON is only logged, so the earlier AppState place still
                    // supplies the address line and the coordinates below.
                    AppState.getInstance().place = new Address(new JSONObject(extras.getString("place")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The defaults apply when a key is absent or null, so a partial extras bundle still
            // yields non-null strings.
            observations = extras.getString("observations", "");
            carType = extras.getString("cartype", "");
            destiny = extras.getString("destiny", "");
            // A missing bring list keeps the field's empty list, so this path never sends null to
            // submitOrder.
            if (extras.getStringArrayList("bring") != null)
                bring = extras.getStringArrayList("bring");
            selectedCode = extras.getString("payment", "001");
        }
        // Maps a saved payment code to its button: "104" or "106" selects the voucher button, and
        // any other non-cash code selects the card button, e.g. "203" shows pay_card.
        if (!"001".equals(selectedCode)) {
            selectedViewId = ("104".equals(selectedCode) || "106".equals(selectedCode)) ? R.id.pay_voucher : R.id.pay_card;
        }
        showPayment(selectedViewId);
        
        Address currentPlace = AppState.getInstance().place;
        ((TextView)findViewById(R.id.current_address)).setText(currentPlace.getStreet() + ", " + currentPlace.getAddressNumber());
        
        // Posting defers the runnable until after onCreate returns, still on the UI thread.
        confirmButton.post(new AnimationStartRunnable(this, confirmButton.getCompoundDrawables()));
	}
	
	/**
	 * Shows viewId as chosen. A card button then asks CardChoiceActivity for the card (method 2
	 * credit or debit, 3 voucher); the choice stays only if a card comes back.
	 */
	final void onOptionClicked(int viewId) {
		showPayment(viewId);
		if (viewId != R.id.pay_money) {
			Intent intent = new Intent(this, CardChoiceActivity.class);
			intent.putExtra("method", viewId == R.id.pay_card ? 2 : 3);
			startActivityForResult(intent, 2);
		}
	}
	
	private void showPayment(int viewId) {
		moneyToggle.setChecked(viewId == R.id.pay_money);
		cardToggle.setChecked(viewId == R.id.pay_card);
		voucherToggle.setChecked(viewId == R.id.pay_voucher);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			carType = data.getStringExtra("cartype");
			destiny = data.getStringExtra("destiny");
			bring = data.getStringArrayListExtra("bring");
		} else if (requestCode == 2) {
			// 988 brings the card's code; 987 keeps the previous payment.
			if (resultCode == 988) {
				selectedCode = data.getStringExtra("card");
				// The "method" extra is the 2 or 3 this activity put in the request intent, which
				// the card lists return unchanged. 3 gives the voucher button; 2 or a missing
				// extra gives the card button.
				selectedViewId = data.getIntExtra("method", 2) == 2 ? R.id.pay_card : R.id.pay_voucher;
			}
			// For 987 or any other result, this redraws selectedViewId, undoing the highlight that
			// showPayment set when the card or voucher button was tapped.
			showPayment(selectedViewId);
		}
	}
	
	/**
	 * Starts LoadActivity for the order.
	 */
	final void submitOrder(String place) {
		Intent loadIntent = new Intent(this, LoadActivity.class);
		loadIntent.putExtra("method", selectedCode);
		loadIntent.putExtra("observations", observations);
		loadIntent.putExtra("cartype", carType);
		loadIntent.putExtra("destiny", destiny);
		loadIntent.putExtra("bring", bring);
		// Coordinates passed in by the launching screen take priority; otherwise the AppState
		// place supplies them.
		loadIntent.putExtra("latitude", getIntent().getDoubleExtra("latitude", AppState.getInstance().place.getLat()));
		loadIntent.putExtra("longitude", getIntent().getDoubleExtra("longitude", AppState.getInstance().place.getLng()));
		loadIntent.putExtra("cancall", canCallCheck.isChecked());
		startActivity(loadIntent);
		// Finishing removes the order screen from the back stack, so backing out of LoadActivity
		// does not return here.
		finish();
	}

}
