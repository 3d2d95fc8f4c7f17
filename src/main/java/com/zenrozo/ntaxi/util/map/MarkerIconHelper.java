package com.zenrozo.ntaxi.util.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Marker helpers for the maps: moves a marker smoothly and makes a marker icon out of a view.
 */
public final class MarkerIconHelper {

	/**
	 * Moves the marker from where it is to the given position through a MarkerAnimation.
	 */
	public static void animateMarker(Marker marker, LatLng finalPosition, LatLngInterpolator latLngInterpolator) {
		Handler handler = new Handler();
		handler.post(new MarkerAnimation(SystemClock.uptimeMillis(), new AccelerateDecelerateInterpolator(),
				marker, latLngInterpolator, marker.getPosition(), finalPosition, handler));
	}

	/**
	 * Draws the view, at the size it asks for within the screen, to a new Bitmap for a marker icon.
	 */
	public static Bitmap createBitmapFromView(Context context, View view) {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int height = context.getResources().getDisplayMetrics().heightPixels;
		view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
