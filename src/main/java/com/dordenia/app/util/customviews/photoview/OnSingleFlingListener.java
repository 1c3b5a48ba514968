package com.dordenia.app.util.customviews.photoview;

import android.view.MotionEvent;

/**
 * Callback for a fling in MATRIX mode. It receives the raw start and end events, so
 * implementations can read touch positions as well as the velocities.
 */
public interface OnSingleFlingListener {
    /**
     * A callback to receive when user fling photo in {@link android.widget.ImageView.ScaleType#MATRIX}
     * mode.
     *
     * @param e1        MotionEvent1 received from {@link android.view.GestureDetector.OnGestureListener#onFling(MotionEvent, MotionEvent, float, float)}
     * @param e2        MotionEvent2 received from {@link android.view.GestureDetector.OnGestureListener#onFling(MotionEvent, MotionEvent, float, float)}
     * @param velocityX The detected velocity in pixels per second along the x-axis
     * @param velocityY The detected velocity in pixels per second along the y-axis
     * @return Whether the touch event is consumed
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
