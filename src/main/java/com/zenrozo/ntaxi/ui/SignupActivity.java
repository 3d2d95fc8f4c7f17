/*
 * Sign-up screen that collects name, phone and country, then registers the device and the user
 * with the server. On creation it picks a default country, and in edit mode it fills the fields
 * from the saved profile. Choosing a country rebuilds the phone field's hint and formatter from
 * that country's masks. A sign-up request first sends the device's firstPacket, after an SMS
 * notice when that resource flag is on. saveSessionKey, given a reply containing a session key,
 * stores it and submits addUser. Activation codes are checked through an activeUser request, and
 * message loading and the thanks dialog are exposed for the reply listeners.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ImageFileUtil;
import com.zenrozo.ntaxi.util.LengthComparator;
import com.zenrozo.ntaxi.util.MessageHelper;
import com.zenrozo.ntaxi.util.RemoteIdStore;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;
import com.zenrozo.ntaxi.util.SideMenu;
import com.zenrozo.ntaxi.util.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import unnamed.AlertDialog;
import unnamed.AppState;
import unnamed.Country;
import unnamed.PhoneNumberWatcher;

public class SignupActivity extends BaseActivity {

    private ImageView flagImage;
    private TextView countryView;
    EditText firstNameField;
    EditText lastNameField;
    EditText phoneField;
    CheckBox termsCheckBox;
    /**
     * firstName, lastName and mobile start empty and, in this class, are only read by
     * submitSignup. They must be filled in before saveSessionKey triggers that request.
     */
    String firstName = "";
    String lastName = "";
    String mobile = "";
    /**
     * Set by selectDefaultCountry, loadSavedProfile or a pick in the country list.
     * applySelectedCountry, submitSignup and onActivityResult all read it, so one of these must
     * have matched a country first.
     */
    Country selectedCountry;
    SideMenu helper;
    /**
     * Read from the sms_activate bool resource in onCreate. It decides whether onSignupClicked
     * shows the SMS dialog before sending.
     */
    boolean smsActivationEnabled;
    private Button signUpButton;
    private Button termsButton;
    private LinearLayout countryWrapper;
    /**
     * Kept so the formatter of the previously chosen country can be removed before a new one is
     * attached.
     */
    private PhoneNumberWatcher phoneWatcher;
    /**
     * Holds the SMS dialog so that sendFirstPacket can dismiss it if it is still showing.
     */
    private AlertDialog dialog;

    private View.OnClickListener countryClickListener = new OpenCountryClickListener(this);
    private View.OnClickListener signUpClickListener = new SignupSubmitClickListener(this);
    private View.OnClickListener termsClickListener = new OpenTermsClickListener(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.signup_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setupComponents();
        // The default country is applied before the saved profile, so in edit mode the profile's
        // country overrides it.
        selectDefaultCountry();
        // getBoolean returns false when "edit" is absent, so only an explicit true loads the saved
        // profile.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("edit"))
            loadSavedProfile();
        helper = new SideMenu(this, 1);
        smsActivationEnabled = getResources().getBoolean(R.bool.sms_activate);
    }

    private void setupComponents() {
        firstNameField = (EditText) findViewById(R.id.profile_name);
        lastNameField = (EditText) findViewById(R.id.profile_last_name);
        phoneField = (EditText) findViewById(R.id.profile_phone);
        countryView = (TextView) findViewById(R.id.profile_country);
        flagImage = (ImageView) findViewById(R.id.ic_flag_country);
        countryWrapper = (LinearLayout) findViewById(R.id.wrapper_choose_country);
        termsCheckBox = (CheckBox) findViewById(R.id.profile_accept_terms);
        signUpButton = (Button) findViewById(R.id.btn_sign_up_profile);
        termsButton = (Button) findViewById(R.id.btn_terms_conditions);
        countryWrapper.setOnClickListener(countryClickListener);
        signUpButton.setOnClickListener(signUpClickListener);
        termsButton.setOnClickListener(termsClickListener);
        termsCheckBox.setOnCheckedChangeListener(new KeyboardHideOnCheckListener(this));
    }

    private void loadSavedProfile() {
        firstNameField.setText(AppState.getInstance().profile.getName());
        lastNameField.setText(AppState.getInstance().profile.getLastName());
        // The profile's country becomes the selected one, as a pick in the country list makes it:
        // name, flag and phone format. The phone goes in after it, as applying clears the field.
        for (Country c : (ArrayList<Country>) AppState.getInstance().countries)
            if (c.getCode().equals(AppState.getInstance().profile.getCountry())) {
                selectedCountry = c;
                applySelectedCountry();
            }
        phoneField.setText(AppState.getInstance().profile.getPhone());
    }

    /**
     * Selects each country whose area code is "55" and applies it in turn, so with several matches
     * the last one wins. With a null list only a toast is shown, and selectedCountry stays unset.
     */
    private void selectDefaultCountry() {
        if(AppState.getInstance().countries == null)
            ToastHelper.showToast(this, R.string.error_country_list);
        else
            for(Country c : (ArrayList<Country>) AppState.getInstance().countries) {
                if (c.getAreaCode().equals("55")) {
                    selectedCountry = c;
                    applySelectedCountry();
                }
            }
    }

    /**
     * Shows the chosen country's name and flag, and resets the phone field to that country's
     * formats.
     */
    private void applySelectedCountry() {
        countryView.setText(selectedCountry.getName());
        phoneField.setText("");
        // The hint uses the first mask before the sort below, with each "#" shown as "_": "(##)
        // ####-####" becomes "(__) ____-____".
        phoneField.setHint(((String) selectedCountry.getMasks().get(0)).replace("#", "_"));
        // Without removing the old watcher, each country change would add another formatter to the
        // same field.
        if(phoneWatcher != null) {
            phoneField.removeTextChangedListener(phoneWatcher);
            phoneField.setOnKeyListener(null);
        }
        // The masks are sorted with LengthComparator before the new PhoneNumberWatcher is built
        // from getMasks().
        Collections.sort(selectedCountry.getMasks(), new LengthComparator());
        phoneWatcher = new PhoneNumberWatcher(selectedCountry.getMasks());
        phoneField.addTextChangedListener(phoneWatcher);
        flagImage.setImageBitmap(ImageFileUtil.loadBitmap(selectedCountry.getImageFileName(), this));
    }

    /**
     * Hides the soft keyboard for the window that holds v. Flag 0 puts no extra condition on
     * hiding it.
     */
    public static void hiddenKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * With SMS activation on, the SMS dialog is shown and its confirm callback takes over from
     * there. Otherwise the first packet is sent at once.
     */
    final void onSignupClicked() {
        if(smsActivationEnabled) {
            dialog = new AlertDialog(this, R.drawable.ic_sms, R.string.dialog_title_sms, R.string.dialog_text_sms, R.string.dialog_ok_button);
            dialog.setConfirmListener(new SignupSmsConfirmCallback(this));
            dialog.show();
        }
        else
            sendFirstPacket();
    }

    final void showInvalidDialog() {
        new AlertDialog(this, R.drawable.ic_refresh, R.string.dialog_title_invalid, R.string.dialog_text_invalid, R.string.dialog_ok_button).show();
    }

    /**
     * Closes the SMS dialog if it is still shown, then sends the first packet with execute(true).
     */
    private void sendFirstPacket() {
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
        // Passes true for linkInfo, whereas SplashActivity's own session start passes false.
        SplashActivity.sendFirstPacket(this, new SignupMessageListener(this), true);
    }

    /**
     * Only a reply with "sessionkey" stores the key in AppState, saves it as the remote id and
     * sends addUser with a ProfileSaveListener. A reply without the key, or any exception on the
     * way, ends silently and gives the user no feedback.
     */
    void saveSessionKey(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            if(obj.has("sessionkey")) {
                AppState.getInstance().sessionKey = obj.getString("sessionkey");
                RemoteIdStore.saveRemoteId(this, AppState.getInstance().sessionKey);
                submitSignup(new ProfileSaveListener(this));
            }
        }
        catch(Exception ex) {}
    }

    /**
     * Sends {"activationcode": code} as the activeUser request. Any exception while building or
     * starting the request goes to listener.onError instead of being thrown.
     */
    private void requestActivationCode(String activationCode, ResponseCallback listener) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("activationcode", activationCode);

            new ServiceRequest(this, "activeUser", obj, listener).execute(true);
        }
        catch(Exception ex) {
            listener.onError(ex);
        }
    }

    final void showThanksDialog() {
        // This local dialog hides the field of the same name, so sendFirstPacket's dismiss check
        // never sees it. SignupDismissFinishCallback gets the dialog directly.
        AlertDialog dialog = new AlertDialog(this, R.drawable.ic_like_hand, R.string.dialog_title_tranks, R.string.dialog_text_tranks, R.string.dialog_ok_button);
        dialog.setConfirmListener(new SignupDismissFinishCallback(this, dialog));
        dialog.show();
    }

    final void loadCountryMessages(String isoCode) {
        MessageHelper.requestMessageInformation(this, isoCode, new SignupConfigResponseListener(this));
    }

    final void showSendError() {
        ToastHelper.showToast(this, R.string.error_activation_send);
    }

    /**
     * An empty code shows the invalid dialog without a request. Any other value is sent with an
     * ActivationCodeListener that also keeps the code.
     */
    final void onActivationCodeEntered(String code) {
        if(!code.equals(""))
            requestActivationCode(code, new ActivationCodeListener(this, code));
        else
            showInvalidDialog();
    }

    /**
     * Runs sendFirstPacket, the same step a sign-up without SMS takes right away.
     */
    final void onSignupDone() {
        sendFirstPacket();
    }

    private void submitSignup(ResponseCallback listener) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("firstname", firstName);
            obj.put("lastname", lastName);
            // Spaces, hyphens and parentheses are stripped and the rest is sent as a number: "(11)
            // 9876-5432" becomes 1198765432. A leftover letter or dot makes Long.valueOf throw.
            // That exception, like any other here, is swallowed, so nothing is sent and the
            // listener is never called.
            obj.put("mobile", Long.valueOf(mobile.replaceAll("[\\s\\-()]", "")));
            obj.put("countrycode", selectedCountry.getAreaCode());

            new ServiceRequest(this, "addUser", obj, listener).execute(true);
        }
        catch (Exception ex) {}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned "index" is a position in AppState countries.
        if (requestCode == 989 && data != null) {
            // "index" is a position in AppState countries. getInt returns 0 if the extra is
            // missing.
            int pos = data.getExtras().getInt("index");
            // Picking the country that is already selected changes nothing, so the typed phone
            // number isn't cleared.
            if (!selectedCountry.getCode().equals(((Country) AppState.getInstance().countries.get(pos)).getCode())) {
                selectedCountry = (Country) AppState.getInstance().countries.get(pos);
                applySelectedCountry();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
