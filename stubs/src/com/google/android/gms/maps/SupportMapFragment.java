// Plain stand-in for Google Maps for Android (play-services-maps): no map is drawn; the view is a
// plain light placeholder and the map keeps what the code sets in memory.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout placeholder = new FrameLayout(inflater.getContext());
		placeholder.setBackgroundColor(Color.rgb(0xE4, 0xEE, 0xDC));
		return placeholder;
	}

	/**
	 * The map is handed over on the main looper, as the library does, after the caller's own set-up
	 * has run.
	 */
	public void getMapAsync(final OnMapReadyCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onMapReady(map);
			}
		});
	}
}
