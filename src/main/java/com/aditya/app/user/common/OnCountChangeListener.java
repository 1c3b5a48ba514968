/*
 * Callback that receives a single integer count whenever the observed data size changes.
 */
package com.aditya.app.user.common;

/**
 * Interface to listen the event when the count in the recycler view data changes in the home page
 */

public interface OnCountChangeListener {
    void onCountChanged(int count);
}
