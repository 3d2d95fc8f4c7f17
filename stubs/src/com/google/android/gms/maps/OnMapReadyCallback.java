// Plain stand-in for Google Maps for Android (play-services-maps): no map is drawn.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
	void onMapReady(GoogleMap googleMap);
}
