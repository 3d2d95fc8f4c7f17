package com.zenrozo.ntaxi.ui;

import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ResponseCallback;

class RideInfoCallback implements ResponseCallback {
	final RidePoller poller;
	
	RideInfoCallback(RidePoller poller) {
		this.poller = poller;
	}
	
	@Override
	public void onSuccess(String response) {
		try {
			JSONObject responseJson = new JSONObject(response);
			// rideId is overwritten on every reply and becomes null when "ride_id" is absent.
			poller.activity.rideId = responseJson.has("ride_id") ? responseJson.getString("ride_id") : null;
			if (responseJson.has("canceled") && responseJson.getBoolean("canceled")) {
				poller.activity.cancelRide(true);
			} else {
				if (responseJson.has("driverinfo")) {
					// Leaves the search screen only on the first driver reply after a search.
					// Clearing searchDone makes this run once per search.
					if (poller.activity.searchDone && !poller.activity.dataLoaded) {
						poller.activity.searchDone = false;
						poller.activity.showSearchScreen(false);
					}
					try {
						poller.activity.updateDriverInfo(responseJson);
					} catch (Exception ex) {
						// erro: ainda não pegou uma corrida, manter polling ligado
						poller.activity.showSearchScreen(true);
						poller.activity.searchDone = true;
						poller.activity.scheduleLoad(5000);
					}
				} else {
					// erro: ainda não pegou uma corrida, manter polling ligado
					poller.activity.showSearchScreen(true);
					poller.activity.searchDone = true;
					poller.activity.scheduleLoad(5000);
				}
			}
		} catch (Exception ex) {
			// A parse failure is logged and polled again in 5000 ms, like a network error.
			ex.printStackTrace();
			poller.activity.scheduleLoad(5000);
		}
	}

	@Override
	public void onError(Exception e) {
		// Network errors retry in 5000 ms.
		poller.activity.scheduleLoad(5000);
	}
}
