/*
 * Fling callback that takes both MotionEvents and the x and y velocities, and returns a boolean.
 */
package com.aditya.app.util.customviews.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
