/*
 * After the server answers with "success" set to true, builds a RideRequest from the launching
 * intent's extras and the nested "bundle". It records any driver already shown as ignored, then
 * sends currentRide and the AppState profile to the "dispatch" service, whose reply goes to
 * dispatchCallback. A false or missing "success", or a JSON error, reaches activity.handleError.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import unnamed.Address;
import unnamed.AppState;
import unnamed.RideRequest;

class OrderSubmitCallback implements ResponseCallback {
	final AcceptRideActivity activity;
	
	OrderSubmitCallback(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * On a reply whose "success" is true, builds a dispatch request from the launching intent's
	 * extras and sends it with dispatchCallback.
	 */
	@Override
	public void onSuccess(String response) {
		try {
			JSONObject responseJson = new JSONObject(response);
			if (responseJson.has("success") && responseJson.getBoolean("success")) {
				Address address = new Address();
				address.setAddressNumber(activity.getIntent().getExtras().getInt("number"));
				address.setComplement(activity.getIntent().getExtras().getString("complement"));
				RideRequest request = new RideRequest(address, activity.getIntent().getExtras().getString("observations"));
				// The driver number goes into both the local request and the activity's
				// currentRide, so currentRide collects every driver ignored across calls.
				if (activity.driverInfo != null) {
					request.addIgnoredDriver(activity.driverInfo.getDriverNumber());
					activity.currentRide.addIgnoredDriver(activity.driverInfo.getDriverNumber());
				}
				// The extras must hold a "bundle" Bundle with the keys "method", "carType",
				// "bringWithMe" and "destiny".
				Bundle bundle = activity.getIntent().getExtras().getBundle("bundle");
				request.addFeature(bundle.getString("method"));
				request.addFeature(bundle.getString("carType"));
				request.addFeatures(bundle.getStringArrayList("bringWithMe"));
				request.addFeature(bundle.getString("destiny"));
				// Setting methodAdded here means the method feature is added to currentRide at
				// most once while the flag stays true.
				if (activity.retrieveDispatch && !activity.methodAdded) {
					activity.currentRide.addFeature(bundle.getString("method"));
					activity.methodAdded = true;
				}
				JSONObject requestData = new JSONObject();
				requestData.put("request", activity.currentRide.toJson());
				requestData.put("customeruser", AppState.getInstance().profile.toJson());
				ServiceRequest requestService = new ServiceRequest(activity, "dispatch",
						requestData, activity.dispatchCallback);
				requestService.execute(false);
			} else {
				// A missing key or a false value passes a new Exception with no message to
				// handleError.
				onError(new Exception());
			}
		} catch (JSONException ex) {
			onError(ex);
		}
	}

	@Override
	public void onError(Exception e) {
		activity.handleError(e);
	}
}
