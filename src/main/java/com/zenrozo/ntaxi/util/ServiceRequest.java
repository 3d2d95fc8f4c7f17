/*
 * Holds one service call (method, JSON params, callback) and drives it. execute starts a
 * ServiceTask; a session fault makes the task call retry; the delayed RetryRunnable restores the
 * session; and the reply flows through sessionCallback into handleResponse, which runs this same
 * request again. retryCount and progressDialog live on the request, so they carry over across
 * these re-runs.
 */
package com.zenrozo.ntaxi.util;

import android.content.Context;
import android.os.Handler;

import com.zenrozo.ntaxi.newtaxi.R;

import org.json.JSONObject;

import unnamed.AlertDialog;
import unnamed.AppState;
import unnamed.ConsumingDialog;

public class ServiceRequest  {

	String method;
	JSONObject params;
	ResponseCallback callback;
	Context context;
	ConsumingDialog progressDialog = null;
	int retryCount = 0;
	
	ResponseCallback sessionCallback = new SessionCallback(this);
	
	public ServiceRequest(Context context, String method, JSONObject params, ResponseCallback callback) {
		super();
		this.context = context;
		this.method = method;
		this.params = params;
		this.callback = callback;
	}
	
	public void execute(boolean showDialog){
		if(showDialog){
			// The user cannot dismiss this dialog. ServiceTask closes it when the final result
			// arrives. It stays open across retries, because re-runs pass false but leave the
			// field set.
			progressDialog = new ConsumingDialog(context, -1);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		new ServiceTask(this).execute();
	}
	
	public void retry(){
		// Handler() binds to the calling thread's looper. retry is called from onPostExecute, so
		// the runnable runs on the main thread after 5 seconds.
		Handler handler = new Handler();
		handler.postDelayed(new RetryRunnable(this), 5000); 
	}
	
	void handleResponse(String result){
		try{
			JSONObject response = new JSONObject(result);
			
			// If the reply has no sessionkey, it is ignored and the request is not run again.
			if(response.has("sessionkey")) {
				AppState.getInstance().sessionKey = response.getString("sessionkey");
				RemoteIdStore.saveRemoteId(context, AppState.getInstance().sessionKey);
				execute(false);
			}
		}catch (Exception ex) {
			callback.onError(ex);
		}
	}

	/*
	 * static helpers 
	 */
	
	public static void login(Context context, String state, ResponseCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("authenticationcode", state);
			ServiceRequest request = new ServiceRequest(context, "login", params, callback);
			request.execute(false);
		} catch (Exception e) {}
	}

	public static void showConnectionError(Context context, final ResponseCallback callback) {
		final AlertDialog alert = new AlertDialog(context, R.drawable.ic_refresh, R.string.communication_out,
				R.string.alert_communication_off, R.string.dialog_ok_button);
		alert.setConfirmListener(new ConnectionErrorConfirmListener(alert, callback));

		try {
			alert.show();
		} catch (Exception ex) {}
	}
	
	public Context getContext() {
		return context;
	}

}
