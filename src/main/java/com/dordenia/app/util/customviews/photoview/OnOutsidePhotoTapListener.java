package com.dordenia.app.util.customviews.photoview;

import android.widget.ImageView;

/**
 * Callback contract for taps that land on the view but outside the displayed photo.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive when the user taps outside of the photo.
     *
     * @param view - ImageView the user tapped.
     */
    void onOutsidePhotoTap(ImageView view);

}
