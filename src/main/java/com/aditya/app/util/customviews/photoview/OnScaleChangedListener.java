/*
 * Callback that receives a scale factor with focus x and y coordinates.
 */
package com.aditya.app.util.customviews.photoview;

public interface OnScaleChangedListener {
	
	public void onScaleChange(float scaleFactor, float focusX, float focusY);
	
}
