/*
 * Callback that receives the horizontal and vertical distance of a drag.
 */
package com.aditya.app.util.customviews.photoview;

public interface OnViewDragListener {

	public void onDrag(float dx, float dy);
	
}
