/*
 * Starts the frame animation of the first drawable in the given array; drawables[0] must be an
 * AnimationDrawable or the cast throws ClassCastException.
 */
package com.zenrozo.ntaxi.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

class AnimationStartRunnable implements Runnable {

    final OrderActivity activity;
    final Drawable[] drawables;

    AnimationStartRunnable(OrderActivity activity, Drawable[] drawables) {
        this.activity = activity;
        this.drawables = drawables;
    }

    @Override
    public void run() {
        ((AnimationDrawable) drawables[0]).start();
    }

}
