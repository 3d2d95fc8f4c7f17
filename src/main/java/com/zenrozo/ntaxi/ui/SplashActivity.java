/*
 * Startup screen. Once attached to the window it stores device details in AppState, then checks
 * network and GPS. When both are available, it registers for push messages, starts a session and
 * fetches the country list. A missing network or GPS shows a dialog and stops; returning from
 * another activity reruns the same checks. A session comes from a stored remote id when one
 * exists, otherwise from a firstPacket request carrying the device details. sendFirstPacket is
 * static so that SignupActivity can reuse it, and goToMain hands over to MainActivity and
 * LocationService.
 */
package com.zenrozo.ntaxi.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.LocationService;
import com.zenrozo.ntaxi.gcm.GcmHelper;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.CountryLoader;
import com.zenrozo.ntaxi.util.MessageHelper;
import com.zenrozo.ntaxi.util.RemoteIdStore;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import unnamed.AlertDialog;
import unnamed.AppState;
import unnamed.HttpHeader;
import unnamed.ImageLoader;

public class SplashActivity extends BaseActivity {

    boolean started;
    private LocationManager locationManager;
    /**
     * Cancelled in onDestroy whenever it is set.
     */
    private AsyncTask asyncTask;
    /**
     * Registered in registerGcm and unregistered in unregisterGcm. One instance exists per
     * activity, so both calls refer to the same receiver.
     */
    private final BroadcastReceiver gcmReceiver = new SplashErrorReceiver(this);
    /**
     * One listener is shared by the communication, no-internet and location-off dialogs.
     */
    private DialogInterface.OnDismissListener dismissListener = new SplashDialogDismissListener(this);

    @Override
    public void onCreate(Bundle bundle)  {
        super.onCreate(bundle);
        setContentView(R.layout.splash_screen);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppState.getInstance().imageLoader = new ImageLoader(this, "uptaxi");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        collectDeviceInfo();
        if(checkPrerequisites())
            loadConfig();
    }

    /**
     * Checks the device and the push configuration and registers the receiver. An empty stored
     * registration id starts a fresh registration and returns without starting a session here. A
     * known id goes straight to beginSession.
     */
    private void registerGcm() {
        GcmHelper.checkDevice(this);
        GcmHelper.checkConfiguration(this);
        registerReceiver(gcmReceiver, new IntentFilter("com.google.android.gcm.demo.app.DISPLAY_MESSAGE"));
        AppState.getInstance().registrationId = GcmHelper.getRegistrationId(this);
        if(AppState.getInstance().registrationId.equals(""))
            GcmHelper.register(this, "YOUR_GCM_SENDER_ID");
        else
            beginSession();
    }

    /**
     * MainActivity is started and LocationService launched before finish, so this screen leaves
     * the back stack.
     */
    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        startService(new Intent(this, LocationService.class));
        finish();
    }

    /**
     * Network is checked before GPS. Only when both pass does registerGcm run and true come back,
     * so the caller goes on to loadConfig. Each failure shows its own dialog and returns false.
     */
    final boolean checkPrerequisites() {
        if(!isNetworkConnected()) {
            showNoInternetDialog();
            return false;
        }
        else if(isLocationEnabled())
            registerGcm();
        else {
            showLocationOffDialog();
            return false;
        }
        return true;
    }

    /**
     * Stores the device id, MAC address, model, brand and SDK level in AppState, where
     * sendFirstPacket reads them back.
     */
    private void collectDeviceInfo() {
        TelephonyManager telephonymanager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        WifiManager wifimanager = (WifiManager)getSystemService(WIFI_SERVICE);
        AppState.getInstance().deviceId = telephonymanager.getDeviceId();
        // From SDK 23 on, the address is read from the wlan0 network interface instead of
        // WifiManager's connection info.
        if(Build.VERSION.SDK_INT >= 23)
            AppState.getInstance().macAddress = getWlanMacAddress();
        else
            AppState.getInstance().macAddress = wifimanager.getConnectionInfo().getMacAddress();
        AppState.getInstance().deviceModel = Build.MODEL;
        AppState.getInstance().deviceBrand = Build.BRAND;
        // The SDK level is stored as a string, for example "23", because that is how
        // sendFirstPacket sends it.
        AppState.getInstance().osVersion = Integer.toString(Build.VERSION.SDK_INT);
    }

    /**
     * Only an interface named "wlan0", in any letter case, is used. Each byte becomes two
     * uppercase hex digits plus a colon, and the final colon is removed. Bytes 00 1A 2B 3C 4D AB
     * give "00:1A:2B:3C:4D:AB". No such interface, a null address or any exception gives "".
     */
    @TargetApi(9)
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac)
                    buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0)
                    buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * True only when there is an active network and it reports itself connected.
     */
    private boolean isNetworkConnected() {
        NetworkInfo networkinfo = ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkinfo != null && networkinfo.isConnected();
    }

    /**
     * Only the "gps" provider counts, so network-based location alone fails this check. The
     * LocationManager is also kept in the field.
     */
    private boolean isLocationEnabled() {
        locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled("gps");
    }

    /**
     * A non-empty stored remote id becomes the session key and is sent as the cookie header.
     */
    private static boolean loadStoredSession(Context context) {
        boolean flag = false;
        String remoteId = RemoteIdStore.getRemoteId(context);
        // An empty remote id means there is no stored session, so false sends the caller down the
        // firstPacket path.
        if(remoteId.length() > 0) {
            AppState.getInstance().sessionKey = remoteId;
            AppState.getInstance().sessionCookie = new HttpHeader("cookie", AppState.getInstance().sessionKey);
            flag = true;
        }
        return flag;
    }

    final void beginSession() {
        startSession(this, new SessionKeyListener(this));
    }

    /**
     * With a stored session nothing is sent and listener is never called. Only the firstPacket
     * path reports back through it.
     */
    public void startSession(Context context, ResponseCallback listener) {
        if(!loadStoredSession(context))
            SplashActivity.sendFirstPacket(context, listener, false);
        else
            AppState.getInstance().sessionCookie = new HttpHeader("cookie", AppState.getInstance().sessionKey);
    }

    /**
     * linkInfo is passed straight to execute. Failures while building the JSON are reported
     * through listener.onError.
     */
    public static void sendFirstPacket(Context context, ResponseCallback listener, boolean linkInfo) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("imeimeid", AppState.getInstance().deviceId);
            obj.put("macaddress", AppState.getInstance().macAddress);
            obj.put("model", AppState.getInstance().deviceModel);
            obj.put("brand", AppState.getInstance().deviceBrand);
            obj.put("osversion", AppState.getInstance().osVersion);
            // An empty cached registration id is read again from GcmHelper just before sending, so
            // a registration that finished after registerGcm still goes out as "token".
            if(AppState.getInstance().registrationId.equals(""))
                AppState.getInstance().registrationId = GcmHelper.getRegistrationId(context);
            obj.put("token", AppState.getInstance().registrationId);
            new ServiceRequest(context, "firstPacket", obj, listener).execute(linkInfo);
        }
        catch (Exception ex) {
            listener.onError(ex);
        }
    }

    /**
     * Fetches the country list, and the reply goes to CountriesResponseListener.
     * checkPrerequisites must have passed first, since it is what starts the session.
     */
    final void loadConfig() {
        CountryLoader.fetchCountries(this, new CountriesResponseListener(this));
    }

    /**
     * Requests the messages for isoCode, with the reply handled by ConfigResponseListener.
     */
    void loadCountryMessages(String isoCode) {
        MessageHelper.requestMessageInformation(this, isoCode, new ConfigResponseListener(this));
    }

    /**
     * restartSession is handed to the confirm callback. Any exception while showing the dialog is
     * ignored.
     */
    void showCommunicationDialog(boolean restartSession) {
        AlertDialog dialog = new AlertDialog(this, R.drawable.ic_refresh, -1, R.string.alert_communication_out, R.string.dialog_yes_button, R.string.alert_quit, R.layout.choice_dialog_red_green);
        dialog.setConfirmListener(new SplashNavigateCallback(this, dialog, restartSession));
        dialog.setCancelListener(new SplashExitCallback(this, dialog));
        try {
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }
        catch(Exception ex) {}
    }

    /**
     * The confirm button uses the alert_settings label and runs SettingsCallback. The cancel
     * button uses alert_try_again. Exceptions from showing the dialog are ignored.
     */
    private void showNoInternetDialog() {
        AlertDialog dialog = new SplashExitDialog(this, this, R.drawable.ic_refresh, -1, R.string.alert_internet_off, R.string.alert_settings, R.string.alert_try_again, R.layout.choice_dialog_black_green);
        dialog.setConfirmListener(new SettingsCallback(this));
        dialog.setCancelListener(new SplashDialogCallback(this, dialog));
        try {
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }
        catch(Exception ex) {}
    }

    /**
     * Same layout and labels as the no-internet dialog, but its callbacks get the dialog itself,
     * and show is not wrapped in a try.
     */
    private void showLocationOffDialog() {
        AlertDialog dialog = new SplashLocationOffDialog(this, this, R.drawable.ic_refresh, -1, R.string.alert_location_off, R.string.alert_settings, R.string.alert_try_again, R.layout.choice_dialog_black_green);
        dialog.setConfirmListener(new LocationSettingsCallback(this, dialog));
        dialog.setCancelListener(new SplashCancelCallback(this, dialog));
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    /**
     * Exceptions are swallowed, so a second call, or one made before registerGcm registered the
     * receiver, simply returns.
     */
    final void unregisterGcm() {
        try {
            unregisterReceiver(gcmReceiver);
            GcmHelper.release(this);
        }
        catch(Exception ex) {}
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the receiver is released while the activity still exists.
        unregisterGcm();
        if(asyncTask != null)
            asyncTask.cancel(true);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)  {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any returning activity reruns the checks and the config load, whatever its request or
        // result code.
        if(checkPrerequisites())
            loadConfig();
    }
}
