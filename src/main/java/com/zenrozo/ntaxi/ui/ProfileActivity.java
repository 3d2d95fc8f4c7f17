/*
 * Shows the signed-in user's profile from AppState: name, last name, phone, email and the country
 * flag. An email that is already stored is shown read-only; otherwise the save button appears so
 * the user can add one. saveEmail sends the address to the "addInfo" service through
 * ServiceRequest, and any failure goes to the caller's callback. The static helpers clear stored
 * profiles and ask whether the user wants to change their number.
 */
package com.zenrozo.ntaxi.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ImageFileUtil;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;
import com.zenrozo.ntaxi.util.SideMenu;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppState;
import unnamed.Country;
import unnamed.Profile;
import unnamed.DatabaseQueries;
import unnamed.AlertDialog;

public class ProfileActivity extends BaseActivity {
	
	private TextView nameText, lastNameText, phoneText;
	private ImageView flagImage;
	EditText emailField;
	
	Button saveEmailButton;
	
	/**
	 * Reference to AppState's profile, read once in onCreate and later used to match the country
	 * flag.
	 */
	private Profile user;
	
	private SideMenu topBar;
	
	private View.OnClickListener editClickListener = new ProfileOpenClickListener(this);
	private View.OnClickListener saveClickListener = new EmailSaveClickListener(this); 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.profile_screen);
        this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        nameText = (TextView)findViewById(R.id.profile_name);
        lastNameText = (TextView)findViewById(R.id.profile_last_name);
        phoneText = (TextView)findViewById(R.id.profile_phone);
        emailField = (EditText)findViewById(R.id.profile_email);
        flagImage = (ImageView)findViewById(R.id.ic_flag_country);
        
        saveEmailButton = (Button)findViewById(R.id.btn_save_email);
        
        saveEmailButton.setOnClickListener(saveClickListener);
        
        user = AppState.getInstance().profile;
        
        nameText.setText(user.getName());
        lastNameText.setText(user.getLastName());
        phoneText.setText(user.getPhone());
        
        // A non-empty stored email is shown and locked. A null or empty one leaves the field
        // editable and reveals the save button.
        if(AppState.getInstance().profile.getEmail()!=null
        		&& !AppState.getInstance().profile.getEmail().equals("")) {
        	emailField.setText(AppState.getInstance().profile.getEmail());
        	lockEmailField();
        } else {
        	saveEmailButton.setVisibility(View.VISIBLE);
        }
        
        loadCountryFlag();
        
        // The top bar gets one button, which opens editing through editClickListener.
        topBar = new SideMenu(this, 1);
        topBar.addTopButton(R.string.top_bar_button_edit, R.layout.top_bar_button, editClickListener);
	}

	private void loadCountryFlag() {
		// Each country whose code equals the user's country loads its downloaded flag file into the
		// same view. With no match the flag keeps its layout image.
		for (Country country : (ArrayList<Country>) AppState.getInstance().countries) {
			if(country.getCode().equals(this.user.getCountry())){
				flagImage.setImageBitmap(ImageFileUtil.loadBitmap(country.getImageFileName(), this));
			}
		}
	}
	
	boolean isValidEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * Builds {"email": email} and sends it to "addInfo". An exception thrown while building or
	 * starting the request goes to callback.onError, so the caller handles every failure in one
	 * place.
	 */
	final void saveEmail(String email, ResponseCallback callback) {
		JSONObject params = new JSONObject();
		
		try{
			params.put("email", email);
			ServiceRequest request = new ServiceRequest(this, "addInfo", params, callback);
			request.execute(true);
		} catch(Exception e) {
			callback.onError(e);
		}
	}
	
	final void showInvalidEmail() {
		AlertDialog invalidDialog = new AlertDialog(this, R.drawable.ic_refresh
				, R.string.dialog_title_invalid, Integer.valueOf(R.string.email_invalid), R.string.dialog_ok_button);
		invalidDialog.show();
	}
	
	/**
	 * All three flags are cleared so the saved email can be neither edited nor focused.
	 */
	final void lockEmailField() {
		emailField.setEnabled(false);
		emailField.setClickable(false);
		emailField.setFocusable(false);
	}
	
	/**
	 * Deletes from the "profiles" table with no selection. It returns false, after printing the
	 * stack trace, if any exception is thrown.
	 */
	static boolean clearProfiles(Context ctx) {
    	try{
	    	DatabaseQueries.deleteRows("profiles", null, ctx);
	    	return true;
    	} catch(Exception e) {
    		e.printStackTrace();
    		return false;
    	}
    }

	/**
	 * Static so any activity can show it. "Yes" runs SignupRedirectAction with that activity, and
	 * "No" only dismisses the dialog.
	 */
	public static void showChangeNumberDialog(final Activity activity) {
		AlertDialog changeNumberDialog = new AlertDialog(activity, R.drawable.ic_refresh, R.string.dialog_title_change_number
						, Integer.valueOf(R.string.dialog_text_change_number), R.string.dialog_yes_button, R.string.dialog_no_button
						, R.layout.choice_dialog_red_green);
		changeNumberDialog.setConfirmListener(new SignupRedirectAction(changeNumberDialog, activity));
		changeNumberDialog.setCancelListener(new DismissAction(changeNumberDialog));
		changeNumberDialog.show();
	}
	
}
