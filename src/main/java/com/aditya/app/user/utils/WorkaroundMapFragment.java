package com.aditya.app.user.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Map fragment that reports when the map is pressed or dragged, so a scrolling parent can be told
 * to leave the touch to the map (ContactUsFragment stops its collapsing toolbar from taking it).
 * The map's view is wrapped in a frame that sees every touch before the map does.
 */
public class WorkaroundMapFragment extends SupportMapFragment {

    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        TouchableWrapper wrapper = new TouchableWrapper(inflater.getContext());
        wrapper.addView(mapView);
        return wrapper;
    }

    /**
     * Sets the listener told of each touch on the map.
     */
    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    public interface OnTouchListener {
        /**
         * A finger went down on the map or moved on it.
         */
        void onTouch();
    }

    /**
     * Tells the listener about presses and drags, then lets the map handle the touch as usual.
     */
    private class TouchableWrapper extends FrameLayout {

        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (mListener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                mListener.onTouch();
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
