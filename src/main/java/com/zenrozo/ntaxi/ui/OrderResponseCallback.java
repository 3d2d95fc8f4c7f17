package com.zenrozo.ntaxi.ui;

import java.net.URLEncoder;
import java.util.Date;

import com.zenrozo.ntaxi.util.DateFormatter;
import com.zenrozo.ntaxi.util.ResponseCallback;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.DatabaseQueries;

/**
 *
 * When an order is registered, this class handles the server response
 *
 *
 */
class OrderResponseCallback implements ResponseCallback {

	private final LoadActivity activity;

	OrderResponseCallback(final LoadActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {

		try {

			final JSONObject resultJSON = new JSONObject(result);

			// Only success=true stores the order. Otherwise fail_reason goes into failReason and
			// onError(null) shows the matching dialog.
			if (resultJSON.getBoolean("success")) {

				final int canCallInt;
				if (activity.canCall) {
					canCallInt = 1;
				} else {
					canCallInt = 0;
				}

				AppState.getInstance().place = activity.placeInfo;
				AppState.getInstance().ride = activity.rideRequest;
				// The returned ride_id is stored as the ride id and also written into the order
				// values below.
				AppState.getInstance().rideId = resultJSON.getString("ride_id");

				// The address is URL-encoded as UTF-8. The time is formatted as weekday,
				// day/month/year, then hours:minutes.
				final Object[] rideValues = new Object[]
						{
								URLEncoder.encode(activity.placeInfo.toJson().toString(), "UTF-8"),
								activity.placeInfo.getAddressNumber(),
								activity.placeInfo.getComplement(),
								activity.method,
								activity.observations,
								canCallInt,
								activity.carType,
								activity.destiny,
								"",
								AppState.getInstance().rideId,
								DateFormatter.formatDate("E dd/MM/yyyy - HH:mm", new Date()),
								activity.latitude,
								activity.longitude,
								activity.placeInfo.getStreet()
						};

				DatabaseQueries.insertOrder(activity, activity.buildRideValues(rideValues),
						"myorder", activity.placeInfo.getStreet(),
						Integer.toString(activity.placeInfo.getAddressNumber()), activity.placeInfo.getComplement());

				activity.startAcceptRide(result);

			} else {

				activity.failReason = resultJSON.getInt("fail_reason");
				onError(null);
			}

		} catch (Exception e) {
			// Any exception here, including a missing key or a failed insert, shows the generic
			// order error.
			onError(e);
		}
	}

	@Override
	public void onError(Exception e) {

		// A null exception means the server refused the order, so the dialog for failReason is
		// shown.
		if (e == null) {
			activity.showErrorDialog(activity.failReason);
		} else {
			activity.showOrderError();
		}

	}
}
