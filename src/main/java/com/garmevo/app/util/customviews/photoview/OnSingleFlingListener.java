package com.garmevo.app.util.customviews.photoview;

import android.view.MotionEvent;

/**
 * A callback to be invoked when the ImageView is flung with a single
 * touch
 */
public interface OnSingleFlingListener {

    /**
     * A callback to be invoked when the ImageView is flung
     *
     * @param e1        the MotionEvent which initiated the fling.
     * @param e2        the MotionEvent which completed the fling.
     * @param velocityX the initial velocity of the fling produced by the user's fling gesture,
     *                  measured in px/s.
     * @param velocityY the initial velocity of the fling produced by the user's fling gesture,
     *                  measured in px/s.
     * @return true if the event is consumed, else false
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY);
}
