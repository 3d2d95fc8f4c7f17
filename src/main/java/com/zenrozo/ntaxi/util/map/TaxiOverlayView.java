/*
 * Frame layout that shows a taxi's distance and travel time, built once in the constructor from
 * the taxi_overlay layout.
 */
package com.zenrozo.ntaxi.util.map;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;

public final class TaxiOverlayView extends FrameLayout {

	public TaxiOverlayView(Context context, String distanceDisplay,
			String timeDistanceDisplay) {

		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);

		LinearLayout linearLayout = new LinearLayout(context);

		// Inflating with a non-null root attaches the layout to linearLayout and returns that
		// root, so view is the LinearLayout and the text views are found inside it.
		View view = inflater.inflate(R.layout.taxi_overlay, linearLayout);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		params.gravity = Gravity.NO_GRAVITY;

		TextView distance = (TextView) view.findViewById(R.id.taxi_distance);
		TextView timeDistance = (TextView) view
				.findViewById(R.id.taxi_time_distance);

		distance.setText(distanceDisplay);
		timeDistance.setText(timeDistanceDisplay);

		// Only the wrapping LinearLayout is added. It is sized to its content and sits at the
		// frame's top-left, since no gravity is applied.
		addView(linearLayout, params);
	}
}
