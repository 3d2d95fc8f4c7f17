/*
 * Frame layout placed around the map view that reports touch start and end to the hosting activity
 * while still passing every event on to its children.
 */
package com.zenrozo.ntaxi.util.map;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zenrozo.ntaxi.ui.MainActivity;

public class TouchableWrapper extends FrameLayout {
	private MapTouchListener listener;
	private long lastTouchTime = 0;

	/**
	 * The context must be a MainActivity, which Java requires to be a MapTouchListener; any other
	 * context throws ClassCastException.
	 */
	public TouchableWrapper(Context context) {
		super(context);
		try {
			listener = (MainActivity) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement UpdateMapAfterUserInterection");
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchTime = SystemClock.uptimeMillis();
			listener.onMapTouchStart();
			break;

		case MotionEvent.ACTION_UP:
			final long currentTime = SystemClock.uptimeMillis();

			// A release within 20 ms of the press, for instance after 15 ms, sends no end
			// callback.
			if (currentTime - lastTouchTime <= 20) {
				break;
			}

			listener.onMapTouchEnd();
			break;

		default:
			break;
		}
		// Always forwarded, so the map still receives its gestures.
		return super.dispatchTouchEvent(event);
	}
}
