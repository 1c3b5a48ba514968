/*
 * Stand-in for Google Maps' MarkerOptions: keeps the values set on it; draws nothing.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng mPosition;
    private String mTitle;
    private boolean mDraggable;
    private BitmapDescriptor mIcon;

    // Setters called by ContactUsFragment; each returns this so calls can be chained.

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    // Getters read by GoogleMap (to keep a copy of each added marker) and by tests.

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
