// Plain stand-in for Google Maps for Android (play-services-maps): a line kept in its map's list.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private final List<Polyline> polylines;
	private final List<LatLng> points;

	public Polyline(List<Polyline> polylines, List<LatLng> points) {
		this.polylines = polylines;
		this.points = new ArrayList<LatLng>(points);
	}

	public void remove() {
		polylines.remove(this);
	}
}
