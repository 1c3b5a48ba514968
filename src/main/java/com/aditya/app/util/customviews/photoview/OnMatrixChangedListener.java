/*
 * Callback that receives a RectF when a matrix change is reported.
 */
package com.aditya.app.util.customviews.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

	public void onMatrixChanged(RectF rect);
	
}
