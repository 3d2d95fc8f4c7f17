/*
 * Sends a taxi order to the "dispatch" service. While it waits, the screen shows a fading cab
 * image, a running chronometer and rotating phrase cards drawn from the shared PhraseRing.
 * onCreate fills the ring, starts the animation, reads the ride options from the intent extras and
 * then either dispatches the request or shows the invalid-cab dialog. OrderResponseCallback and
 * the dialog and chronometer listeners are built around this activity. startAcceptRide,
 * showErrorDialog, showOrderError and onTimerTick are package-private so those listeners can reach
 * them.
 */
package com.zenrozo.ntaxi.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Address;
import unnamed.AlertDialog;
import unnamed.AppState;
import unnamed.FailReasonMessages;
import unnamed.Node;
import unnamed.RideRequest;
import unnamed.PhraseRing;

/**
 * Activity to request taxi orders.
 *
 */
public class LoadActivity extends BaseActivity {
	
	private TextView phraseTextView;
	private Typeface typeface;
	private Chronometer chronometer;
	int failReason;
	double latitude, longitude;
	// rideRequest
	RideRequest rideRequest;
	// address
	Address placeInfo;
	// node
	private Node phrases = new Node();
	
	// ride data
	String method = "001";
	/**
	 * Together with method, these ride options are sent as request features. readIntentExtras
	 * replaces each one only with a non-null extra, so without extras they keep their initial
	 * values: method "001" and the others empty.
	 */
	String observations = "";
	String carType = "";
	String destiny = "";
	private TextView titleTextView;
	private ArrayList<String> bringWithMe = new ArrayList<String>();
	boolean canCall = true;
	
	/**
	 * Created during field initialisation and passed to sendRideRequest. That method also calls
	 * its onError directly when building or starting the request throws.
	 */
	ResponseCallback dispatchCallback = new OrderResponseCallback(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Every creation of this activity adds these four nodes to the shared PhraseRing singleton;
		// MainActivity.onResume clears the ring when it holds any nodes, so they do not pile up
		// across visits.
		PhraseRing.getInstance().addNode(getString(R.string.random_phrase2_title), getString(R.string.random_phrase2));
		PhraseRing.getInstance().addNode(getString(R.string.random_phrase3_title), getString(R.string.random_phrase3));
		PhraseRing.getInstance().addNode(getString(R.string.random_phrase4_title), getString(R.string.random_phrase4));
		PhraseRing.getInstance().addNode(getString(R.string.random_phrase5_title), getString(R.string.random_phrase5));

		phrases = PhraseRing.getInstance().advance();
		startCabAnimation();
        readIntentExtras();
        // Read after readIntentExtras, so a "place" extra is the place that the ride request uses.
        placeInfo = AppState.getInstance().place;
        // A null method leads to the invalid-cab dialog, which has no confirm listener attached.
        if (method != null)
            sendRideRequest(dispatchCallback);
        else
        	showInvalidCabDialog();
	}
	
	/**
	 * Turns a failure code into its message through FailReasonMessages. Confirming the dialog goes
	 * to FinishDialogListener, which is given this activity and the dialog.
	 */
	void showErrorDialog(int code) {
		AlertDialog alertDialog = new AlertDialog(
				this, 
				R.drawable.ic_refresh, 
				R.string.dialog_title_sorry, 
				FailReasonMessages.getMessageRes(code),
				R.string.dialog_ok_button);
		alertDialog.setConfirmListener(
			new FinishDialogListener(this, alertDialog));
		alertDialog.show();
	}
	
	/**
	 * Uses the same dialog layout as showErrorDialog, but with a fixed order-error message and a
	 * ReloadDialogListener on confirm.
	 */
	final void showOrderError(){
		AlertDialog alertDialog = new AlertDialog(
				this, 
				R.drawable.ic_refresh, 
				R.string.dialog_title_sorry, 
				R.string.error_order_taxi,
				R.string.dialog_ok_button);
		alertDialog.setConfirmListener(
			new ReloadDialogListener(this, alertDialog));
		alertDialog.show();
	}
	
	private void showInvalidCabDialog(){
		AlertDialog alertDialog = new AlertDialog(
				this, 
				R.drawable.ic_refresh, 
				R.string.dialog_title_invalid, 
				R.string.dialog_text_invalid_cab,
				R.string.dialog_ok_button);
		alertDialog.show();
	}
	
	/**
	 * With no extras bundle, no field changes. A "place" extra is parsed as JSON into a new
	 * Address stored in AppState; malformed JSON is ignored and leaves the earlier AppState place.
	 * When their extras are missing, latitude and longitude fall back to 1 and canCall falls back
	 * to true.
	 */
	private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String placeJson = bundle.getString("place");
            if (placeJson != null) {
                try {
                    AppState.getInstance().place = new Address(
                            new JSONObject(placeJson)
                    );
                } catch (JSONException e) {
                }
            }
            if (bundle.getString("method") != null)
                method = bundle.getString("method");
            if (bundle.getString("observations") != null)
                observations = bundle.getString("observations");
            if (bundle.getString("cartype") != null)
                carType = bundle.getString("cartype");
            if (bundle.getString("destiny") != null)
            	destiny = bundle.getString("destiny");
            if (bundle.getStringArrayList("bring") != null)
                bringWithMe = bundle.getStringArrayList("bring");
            latitude = bundle.getDouble("latitude", 1);
            longitude = bundle.getDouble("longitude", 1);
            canCall = bundle.getBoolean("cancall", true);
        }
	}
	
	/**
	 * Builds the AcceptRideActivity intent from AppState (activation code, ride id, place as JSON)
	 * and from the ride options. method, carType, bringWithMe and destiny go into a nested
	 * "bundle" extra. The response string is passed on as "request" only when it is non-empty, and
	 * it is also parsed for "cars_near". For example, an empty request adds no "request" extra,
	 * and parsing it throws JSONException, so "carsNear" is skipped. The activity is still
	 * started, and this screen finishes so that back does not return to it.
	 */
	void startAcceptRide(String request) {
        Intent i = new Intent(this, AcceptRideActivity.class);
        try {
            i.putExtra("activationCode", AppState.getInstance().profile.getActivationCode());
            i.putExtra("rideId", AppState.getInstance().rideId);
            i.putExtra("place", AppState.getInstance().place.toJson().toString());
            i.putExtra("number", placeInfo.getAddressNumber());
            i.putExtra("complement", placeInfo.getComplement());
            i.putExtra("observations", observations);
            if (request.length() > 0)
                i.putExtra("request", request);

            Bundle b = new Bundle();
            b.putString("method", method);
            b.putString("carType", carType);
            b.putStringArrayList("bringWithMe", bringWithMe);
            b.putString("destiny", destiny);

            i.putExtra("bundle", b);

            JSONObject response = new JSONObject(request);

            i.putExtra("carsNear", response.getString("cars_near"));

        } catch (JSONException ignored) {
        }
        chronometer.postInvalidate();
        startActivity(i);
        finish();
    }
	
	/**
	 * Wraps placeInfo and observations in a RideRequest and adds features in this order: method,
	 * carType, each bringWithMe entry, then destiny. It stores the request in
	 * AcceptRideActivity.currentRide and posts it together with the customer profile to
	 * "dispatch". Any exception inside the try is passed to the callback's onError and does not
	 * propagate.
	 */
	void sendRideRequest(ResponseCallback dispatchCallback) {
		JSONObject request = new JSONObject();
		placeInfo.setAddressNumber(placeInfo.getAddressNumber());
		placeInfo.setComplement(placeInfo.getComplement());
        this.rideRequest = new RideRequest(
        		placeInfo,
            observations);
        
        rideRequest.addFeature(method);
        rideRequest.addFeature(carType);
        rideRequest.addFeatures(bringWithMe);
        rideRequest.addFeature(destiny);
        
        try {
        	request.put("request", rideRequest.toJson());
			
            AcceptRideActivity.currentRide = rideRequest;
			
			request.put("customeruser", AppState.getInstance().profile.toJson());
			ServiceRequest postRequest = new ServiceRequest(
					this,
					"dispatch",
					request,
					dispatchCallback);
			
			postRequest.execute(false);
		} catch (Exception e) {
			dispatchCallback.onError(e);
		}
	}

	/**
	 * Swaps in the taxi-call layout before looking up any views, so the chronometer and cab image
	 * come from that layout. The cab fades linearly from fully opaque to transparent over 3000 ms
	 * and repeats without end.
	 */
	private void startCabAnimation() {
		setContentView(R.layout.taxi_call_screen);
		setupChronometer();
		
		ImageView img = (ImageView) findViewById(R.id.cab_image);

		AlphaAnimation cabAnim = new AlphaAnimation(1.0f, 0.0f);
		cabAnim.setInterpolator(new LinearInterpolator());
		cabAnim.setRepeatCount(Animation.INFINITE);
		cabAnim.setDuration(3000);

		startChronometer();
		img.startAnimation(cabAnim);
	}

	private void setupChronometer() {
		typeface = Typeface.createFromAsset(this.getAssets(), "dsdigi.TTF");
		chronometer = (Chronometer) findViewById(R.id.chronometer1);
		chronometer.setTypeface(typeface);
	}

	private void startChronometer() {
		setupChronometer();
		chronometer.start();
		chronometer.setOnChronometerTickListener(
				new ChronometerListener(this)
		);
	}
	
	/**
	 * Computes whole seconds since the chronometer base and redraws the current phrase on every
	 * tick. It advances the ring only when the seconds are a non-zero multiple of
	 * timeBetweenPhrases. For example, with 5 the ticks at 5, 10 and 15 s advance, while ticks at
	 * 0 or 7 s do not. timeBetweenPhrases must be positive, because 0 makes the modulo throw an
	 * ArithmeticException that the catch does not cover.
	 */
	final void onTimerTick(int timeBetweenPhrases) {
		long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
		
		phraseTextView = (TextView) findViewById(R.id.txtRandomPhrases);
	    phraseTextView.setText(phrases.getSubtitle());
	    
	    titleTextView = (TextView) findViewById(R.id.txtTitleRanPhr);
	    titleTextView.setText(phrases.getTitle());
	    
		// switch to the next phrase every timeBetweenPhrases seconds
		if(seconds != 0) {
			try {
				if(seconds % (timeBetweenPhrases) == 0) {
					phrases = PhraseRing.getInstance().advance();
					phraseTextView.setText(phrases.getSubtitle());
					titleTextView.setText(phrases.getTitle());
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Maps a positional array of 14 values onto named columns. Each index must hold the type it is
	 * cast to: Integer at 1 and 5, Double at 11 and 12, and String everywhere else. Any other type
	 * causes a ClassCastException. car and driver are always blank, and favorite and completed are
	 * always 1, whatever the input.
	 */
	ContentValues buildRideValues(Object[] arr) {
		ContentValues values = new ContentValues();
		values.put("address", (String)arr[0]);
		values.put("car", "");
		values.put("driver", "");
		values.put("number", (Integer)arr[1]);
		values.put("complement", (String)arr[2]);
		values.put("payment", (String) arr[3]);
		values.put("observation", (String) arr[4]);
		values.put("drivercall", (Integer) arr[5]);
		values.put("cartype", (String) arr[6]);
		values.put("destiny", (String) arr[7]);
		values.put("bring", (String) arr[8]);
		values.put("favorite", 1);
		values.put("completed", 1);
		values.put("ride_id", (String) arr[9]);
		values.put("inserted", (String) arr[10]);
		values.put("latitude", (Double) arr[11]);
		values.put("longitude", (Double) arr[12]);
		values.put("street", (String) arr[13]);
		return values;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
