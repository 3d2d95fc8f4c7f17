package com.zenrozo.ntaxi.util.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class MySupportMapFragment extends SupportMapFragment {
	public View mapView;
	public TouchableWrapper touchableWrapper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mapView = super.onCreateView(inflater, container, savedInstanceState);

		touchableWrapper = new TouchableWrapper(getActivity());

		touchableWrapper.addView(mapView);

		// The wrapper is returned so every touch on the map passes through it first, while getView()
		// still hands back the inner map view.
		return touchableWrapper;
	}

	@Override
	public View getView() {
		return mapView;
	}
}
