/*
 * Callback that takes the tapped ImageView and the tap's x and y.
 */
package com.aditya.app.util.customviews.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

	public void onPhotoTap(ImageView view, float x, float y);
	
}
