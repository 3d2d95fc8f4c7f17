/*
 * Animates a view's width by rewriting its layout params on each frame, over 200 ms by default.
 */
package com.zenrozo.ntaxi.util;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthAnimation extends Animation{
	private float toWidth;
	private float fromWidth;
	private View view;
	
	public WidthAnimation(View view, float fromWidth, float toWidth) {
		this.toWidth = toWidth;
		this.fromWidth = fromWidth;
		this.view = view;
		this.setDuration(200);
	}
	
	public void setToWidth(float toWidth) {
		this.toWidth = toWidth;
	}

	public void setFromWidth(float fromWidth) {
		this.fromWidth = fromWidth;
	}

	@Override
	protected void applyTransformation(float  interpolatedTime, Transformation t) { 
	    // The width is linear in the interpolated time, and the fields are read fresh on each
	    // frame, so the setters take effect mid-run. For example, going from 100 to 300 at time
	    // 0.25 gives 150, truncated to an int. The view must already have layout params.
	    float newWidth = fromWidth + (toWidth - fromWidth) * interpolatedTime; 
	    LayoutParams lp = view.getLayoutParams(); 
	    lp.width = (int) newWidth; 
	    view.requestLayout(); 
	} 
}
