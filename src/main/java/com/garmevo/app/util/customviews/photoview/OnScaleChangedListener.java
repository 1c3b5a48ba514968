package com.garmevo.app.util.customviews.photoview;

/**
 * Callback when the scale of the photo changes
 *
 */
public interface OnScaleChangedListener {

    /**
     * Reports the new scale factor and the focus point of each change.
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);

}
