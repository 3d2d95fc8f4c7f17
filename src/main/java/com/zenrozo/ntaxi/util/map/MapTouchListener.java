/*
 * Callbacks that TouchableWrapper fires when a finger presses the map and when it lifts more than
 * 20 ms later.
 */
package com.zenrozo.ntaxi.util.map;

public interface MapTouchListener {
	void onMapTouchStart();

	void onMapTouchEnd();
}
