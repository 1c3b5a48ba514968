/*
 * Stand-in for Google Maps' BitmapDescriptor: remembers the drawable resource a marker icon was
 * made from; loads no image.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    /**
     * For tests: the drawable resource the icon names.
     */
    public int getResourceId() {
        return mResourceId;
    }
}
