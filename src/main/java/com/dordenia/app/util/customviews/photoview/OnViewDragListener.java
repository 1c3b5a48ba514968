package com.dordenia.app.util.customviews.photoview;

/**
 * Callback when the user drags an image view.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the photo is dragged.
     *  @param dx The change of the coordinates in the x-direction.
     * @param dy The change of the coordinates in the y-direction.
     */
    void onDrag(float dx, float dy);
}
