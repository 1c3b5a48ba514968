/*
 * Stand-in for Google Maps' BitmapDescriptorFactory: makes icons that only name their drawable.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Called by ContactUsFragment with R.drawable.school.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
