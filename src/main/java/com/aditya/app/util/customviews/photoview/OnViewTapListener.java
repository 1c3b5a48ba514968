/*
 * Callback that takes the tapped View and the tap's x and y.
 */
package com.aditya.app.util.customviews.photoview;

import android.view.View;

public interface OnViewTapListener {

	public void onViewTap(View view, float x, float y);
	
}
