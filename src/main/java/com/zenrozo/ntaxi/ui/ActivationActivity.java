/*
 * Shows the stored profile's name, phone and country flag, and sends either an activation code or
 * a fresh registration to the service. onCreate reads the profile from AppState, fills the labels,
 * picks the matching Country with loadCountryFlag and adds an edit button to the top bar. The
 * button listeners get this activity and call back into its package-private methods. activateUser
 * and registerUser build a JSON body and run a ServiceRequest, and the caller's ResponseCallback
 * gets the result. The dialog and toast helpers show the outcomes.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ImageFileUtil;
import com.zenrozo.ntaxi.util.MessageHelper;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;
import com.zenrozo.ntaxi.util.SideMenu;
import com.zenrozo.ntaxi.util.ToastHelper;
import unnamed.AppState;
import unnamed.Country;
import unnamed.Profile;
import unnamed.AlertDialog;

import org.json.JSONObject;

/**
 * Activation screen on which a user must introduce
 * his activation code.
 *
 */
public class ActivationActivity extends BaseActivity {

    SideMenu topBar;
    private android.view.View.OnClickListener editClickListener = new ActivationProfileClickListener(this);
	private android.view.View.OnClickListener activateClickListener = new ActivationCodeClickListener(this);
	private android.view.View.OnClickListener resendClickListener = new ResendActivationClickListener(this);
	/**
	 * Taken from AppState in onCreate. loadCountryFlag and registerUser both read it, so it must
	 * be set before either runs.
	 */
	Profile profile;
	private TextView nameView;
	private TextView lastNameView;
	private TextView phoneView;
	private ImageView flagView;
	EditText activationCodeField;
	private Button activateButton;
	private Button resendButton;
	/**
	 * Set by loadCountryFlag. registerUser sends its area code as "countrycode".
	 */
	private Country selectedCountry; 
	/**
	 * Read by activateUser at call time and sent as "activationcode".
	 */
	String activationCode;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activation_screen);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		nameView = (TextView)findViewById(R.id.profile_name);
		lastNameView = (TextView)findViewById(R.id.profile_last_name);
		phoneView = (TextView)findViewById(R.id.profile_phone);
		flagView = (ImageView)findViewById(R.id.ic_flag_country);
		activationCodeField = (EditText)findViewById(R.id.profile_activation_code);
		activateButton = (Button)findViewById(R.id.btn_active_profile);
		resendButton = (Button)findViewById(R.id.btn_resend_code);
		// Only the activate and resend buttons get listeners here. The edit listener goes on the
		// top bar button further down.
		activateButton.setOnClickListener(activateClickListener);
		resendButton.setOnClickListener(resendClickListener);
		AppState appState = AppState.getInstance();
		this.profile = appState.profile;
		nameView.setText(profile.getName());
		lastNameView.setText(profile.getLastName());
		phoneView.setText(profile.getPhone());
		// Must run after profile is assigned, because the match compares against
		// profile.getCountry().
		this.loadCountryFlag();
		//Override the top bar buttons:
		topBar = new SideMenu(this, 1);
		this.topBar.addTopButton(R.string.top_bar_button_edit, R.layout.top_bar_button, editClickListener);
	}

    /**
     * Finds the saved entry whose code equals the profile country and shows its flag. The
     * entries in countries are cast to Country, so every element must be one.
     */
    private void loadCountryFlag() {
        AppState appState = AppState.getInstance();
        int length = appState.countries.size();
        for (int i = 0; i < length; i++) {
            Country country = (Country) appState.countries.get(i);
            // Assigned before the code check. After the loop it holds the matching entry, or the
            // last entry scanned if none matches, or stays null when the list is empty.
            this.selectedCountry = country;
            if (country.getCode().equals(this.profile.getCountry())) {
                String countryFlag = country.getImageFileName();
                flagView.setImageBitmap(ImageFileUtil.loadBitmap(countryFlag, this));
                break; //country flag was loaded so break the loop
            }
        }
    }

    @Override
	public void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    // Gives initial focus to the activate button rather than the code field.
	    this.activateButton.requestFocus();
	}
	
	final void showSendError() {
		ToastHelper.showToast(this, R.string.error_activation_send);
	}
	
	final void showInvalidCodeDialog() {
	    AlertDialog dialog = new AlertDialog(this, R.drawable.ic_refresh,  R.string.dialog_title_invalid_code, R.string.dialog_text_invalid_code, R.string.dialog_ok_button);
		dialog.show();
	}
	
	void loadMessages(String isoCode) {
		// The response goes to an ActivationConfigResponseListener bound to this activity.
		MessageHelper.requestMessageInformation(this, isoCode, new ActivationConfigResponseListener(this));
	}
	
	final void showThanksDialog() {
	    AlertDialog dialog = new AlertDialog(this, R.drawable.ic_like_hand,  R.string.dialog_title_tranks, R.string.dialog_text_tranks, R.string.dialog_ok_button);
	    // The confirm listener gets both this activity and the dialog, so it can act on either.
	    dialog.setConfirmListener(new ActivationCompleteDialogListener(this, dialog));
	    dialog.show();
	}
	
	void showResendDialog(boolean status) {
		// Icon, title and button are the same either way. Only the body text depends on status:
		// true shows the resend text and false shows the resend error.
		AlertDialog dialog = new AlertDialog(this, R.drawable.ic_like_hand, R.string.dialog_title_tranks, status ? R.string.activation_resend : R.string.error_activation_resend, R.string.dialog_ok_button);		
        dialog.setConfirmListener(new ActivationDismissDialogListener(this, dialog));
		dialog.show();
	}
	
	final void activateUser(ResponseCallback callback) {
		
	    JSONObject request = new JSONObject();
	
	    // Any exception raised while building the body or starting the request goes to
	    // callback.onError. The caller therefore handles every failure through one callback.
	    try {
	        request.put("activationcode", activationCode);
	        ServiceRequest activationRequest = new ServiceRequest(this, "activeUser", request, callback);
	        activationRequest.execute(true);
	    } catch (Exception e) {
	    	callback.onError(e);
	    }
	    
	}

    void registerUser(ResponseCallback callback) {
		JSONObject regRequest = new JSONObject();
		try {
			regRequest.put("firstname",this.profile.getName());
			regRequest.put("lastname", this.profile.getLastName());
			regRequest.put("mobile", this.profile.getPhoneNumber());
			// Uses selectedCountry, so loadCountryFlag must already have run. With an empty
			// countries list this line throws, and the catch hands the error to callback.onError.
			regRequest.put("countrycode", this.selectedCountry.getAreaCode());
			ServiceRequest registrationRequest = new ServiceRequest(this, "addUser", regRequest, callback);
			registrationRequest.execute(true);
		} catch (Exception e) {
			callback.onError(e);
		}		
	}
}
