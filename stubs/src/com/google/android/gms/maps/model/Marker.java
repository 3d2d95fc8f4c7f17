// Plain stand-in for Google Maps for Android (play-services-maps): a marker kept in its map's list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
	private final List<Marker> markers;
	private LatLng position;

	public Marker(List<Marker> markers, LatLng position) {
		this.markers = markers;
		this.position = position;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public void remove() {
		markers.remove(this);
	}
}
