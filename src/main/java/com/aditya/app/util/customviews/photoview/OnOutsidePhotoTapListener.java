/*
 * Callback that takes the ImageView when a tap lands outside its photo.
 */
package com.aditya.app.util.customviews.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
	
	public void onOutsidePhotoTap(ImageView imageView);
	
}
