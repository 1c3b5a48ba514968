/*
 * Stand-in for Google Maps' MarkerOptions: keeps the position and title set on it; draws nothing.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng mPosition;
    private String mTitle;

    // Each setter returns this so calls can be chained.

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    /**
     * The stand-in map is not touched, so a marker is never dragged: the value is not kept.
     */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    /**
     * The stand-in map draws nothing: the icon is not kept.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }
}
