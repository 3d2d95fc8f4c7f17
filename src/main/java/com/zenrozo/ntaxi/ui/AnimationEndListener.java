/*
 * Handles the end of the address bar width animation using state kept on MainActivity. While not
 * collapsed and the bar is still hidden, it shows the bar's controls and restarts the same
 * animation from collapsed to expanded width. Any other end clears addressBarAnimation and, if the
 * bar is visible and searching is not blocked, starts an address search.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;
import android.view.animation.Animation;

import com.zenrozo.ntaxi.util.WidthAnimation;

/**
 * This is the animation end listener for the address bar sliding transition
 *
 *
 */
class AnimationEndListener implements Animation.AnimationListener {

	private final MainActivity activity;

	AnimationEndListener(final MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		if(!activity.collapsed && !activity.addressBarVisible){

			WidthAnimation width = (WidthAnimation) animation;
			// Marking the bar visible before the restart makes the restarted animation's own end
			// take the else branch.
			activity.addressBarVisible = true;

			activity.placesButton.setVisibility(View.VISIBLE);
			activity.setAddressButton.setVisibility(View.VISIBLE);
			activity.addressLabel.setVisibility(View.VISIBLE);

			width.setFromWidth(activity.collapsedWidth);
			width.setToWidth(activity.expandedWidth);
			width.start();

		}else {

			activity.addressBarAnimation = null;

			if (activity.addressBarVisible && !activity.addressSearchBlocked)
				new AddressSearchTask(activity).execute();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
