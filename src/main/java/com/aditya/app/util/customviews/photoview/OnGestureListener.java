/*
 * Package-private callbacks that receive drag deltas, a fling's start point with its velocity, and
 * a scale about a focus point.
 */
package com.aditya.app.util.customviews.photoview;

interface OnGestureListener {
    
    public void onDrag(float dx, float dy);
    
    public void onFling(float startX, float startY, float velocityX, float velocityY);
    
    public void onScale(float scaleFactor, float focusX, float focusY);
    
}
