/*
 * Stand-in for Google Maps' GoogleMap: keeps the markers in memory, draws no map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    private final List<MarkerOptions> mMarkers = new ArrayList<>();

    GoogleMap() {
    }

    /**
     * Removes every marker.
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
                .title(options.getTitle()));
    }

    /**
     * Does nothing: there is no camera to move.
     */
    public void animateCamera(CameraUpdate update) {
    }

    /**
     * For tests: the markers on the map, oldest first.
     */
    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }
}
