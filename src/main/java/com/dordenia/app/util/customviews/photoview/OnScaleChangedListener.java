/*
 * Callback receiving a scale factor and focus point when scaling changes.
 */
package com.dordenia.app.util.customviews.photoview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
