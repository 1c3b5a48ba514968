/*
 * Declares a callback that receives an ImageView and two float coordinates.
 */
package com.garmevo.app.util.customviews.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
