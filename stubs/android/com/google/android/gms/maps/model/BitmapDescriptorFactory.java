/*
 * Stand-in for Google Maps' BitmapDescriptorFactory: makes the icons, which hold nothing.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * An icon made from a drawable resource.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
