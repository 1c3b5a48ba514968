/*
 * Stand-in for Google Maps' GoogleMap: keeps the markers and the camera in memory, draws no map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    private CameraUpdate mCamera;

    GoogleMap() {
    }

    /**
     * Removes every marker. Called by ContactUsFragment before it adds the school's marker.
     */
    public void clear() {
        mMarkers.clear();
    }

    /**
     * Keeps a copy of the options as they are now, as a placed marker does not follow later
     * changes to the options object (ContactUsFragment reuses one and moves its position).
     */
    public void addMarker(MarkerOptions options) {
        mMarkers.add(new MarkerOptions()
                .position(options.getPosition())
                .title(options.getTitle())
                .draggable(options.isDraggable())
                .icon(options.getIcon()));
    }

    /**
     * Moves the camera at once (no animation). Called by ContactUsFragment.
     */
    public void animateCamera(CameraUpdate update) {
        mCamera = update;
    }

    /**
     * For tests: the markers on the map, oldest first.
     */
    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    /**
     * For tests: the last camera move, or null if the camera was never moved.
     */
    public CameraUpdate getCamera() {
        return mCamera;
    }
}
