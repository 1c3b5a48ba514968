package com.dordenia.app.util.customviews.photoview;

/**
 * Interface definition for a callback to be invoked when a gesture has taken
 * place on the view.
 */
interface OnGestureListener {

    /**
     * Callback on drag.
     *  @param dx The change of the coordinates in the x-direction
     * @param dy The change of the coordinates in the y-direction
     */
    void onDrag(float dx, float dy);

    /**
     * Callback on fling.
     *  @param startX The X component of the starting coordinate
     * @param startY The Y component of the starting coordinate
     * @param velocityX The velocity in the x-direction
     * @param velocityY The velocity in the y-direction
     */
    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    /**
     * Callback on scale
     *  @param scaleFactor the scale factor value
     * @param focusX       focus point X
     * @param focusY       focus point Y
     */

    void onScale(float scaleFactor, float focusX, float focusY);
}
