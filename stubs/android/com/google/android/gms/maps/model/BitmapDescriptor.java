/*
 * Stand-in for Google Maps' BitmapDescriptor: a marker icon; loads no image.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
