// Plain stand-in for Google Maps for Android (play-services-maps): a camera move as a value.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	private final LatLng target;
	/** Null keeps the zoom the camera has. */
	private final Float zoom;

	CameraUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	CameraPosition apply(CameraPosition current) {
		return CameraPosition.fromLatLngZoom(target, zoom != null ? zoom : current.zoom);
	}
}
