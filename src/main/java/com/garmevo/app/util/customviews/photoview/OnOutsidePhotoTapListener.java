package com.garmevo.app.util.customviews.photoview;

import android.widget.ImageView;

/**
 * callback for when user click's outside an photo inside an photoview
 */
public interface OnOutsidePhotoTapListener {

    /**
     * The outside of the photo has been tapped
     *
     * @param imageView
     */
    void onOutsidePhotoTap(ImageView imageView);
}
