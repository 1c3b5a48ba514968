/*
 * Stand-in for Google Maps' SupportMapFragment: a support Fragment that shows a plain grey panel
 * where the map would be and hands its in-memory GoogleMap to callers.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private final GoogleMap mMap = new GoogleMap();

    /**
     * An empty FrameLayout (a ViewGroup, so a subclass such as WorkaroundMapFragment can lay its
     * own views over it).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        return view;
    }

    /**
     * Hands this fragment's map to the callback right away, on the calling thread. Every call
     * gets the same map.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(mMap);
    }
}
