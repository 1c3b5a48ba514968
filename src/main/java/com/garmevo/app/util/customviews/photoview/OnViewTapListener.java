/*
 * Declares a callback that receives a View and two float coordinates.
 */
package com.garmevo.app.util.customviews.photoview;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
