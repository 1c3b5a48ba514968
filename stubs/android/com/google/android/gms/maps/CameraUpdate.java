/*
 * Stand-in for Google Maps' CameraUpdate: the place and zoom level a camera move asks for.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng mTarget;
    private final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    /**
     * For tests: where the camera is centred.
     */
    public LatLng getTarget() {
        return mTarget;
    }

    /**
     * For tests: the zoom level asked for.
     */
    public float getZoom() {
        return mZoom;
    }
}
