/*
 * Shows the school's contact details and a map marker at its location. onViewCreated reads the
 * school from preferences once, and setContactUs fills the address, phone and website fields. It
 * then places a marker from the stored lat and lan and geocodes the address on the device with
 * Geocoder. If Geocoder throws, an AsyncTask queries the Google geocoding web service instead.
 * Every path ends in setMap, which clears the map and moves one reused marker, so whichever
 * position resolves last is the one shown. A touch listener on the map fragment keeps the
 * collapsing toolbar from taking gestures that start on the map.
 */
package com.aditya.app.user.home.tabs;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aditya.app.network.models.Schools;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.utils.WorkaroundMapFragment;
import com.aditya.app.util.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsFragment extends BaseFragment {

    private TextView mTextViewAddress;
    private TextView mTextViewPhone;
    private TextView mTextViewWebsite;
    /**
     * A snapshot read once in onViewCreated; later changes to the stored school are not picked up
     * here.
     */
    private Schools.School mSchool;
    /**
     * Built on the first setMap and reused afterwards, so its title and icon come from that first
     * call.
     */
    private MarkerOptions mMarker;
    private static final String TAG= "Contact Us";
    private WorkaroundMapFragment mMapFragment;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    public ContactUsFragment() {
        // Required empty public constructor
    }

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_contact_us;
    }

    @Override
    public String getToolbarTitle() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextViewAddress = (TextView) view.findViewById(R.id.textViewAddress);
        mTextViewPhone = (TextView) view.findViewById(R.id.textViewPhone);
        mTextViewWebsite = (TextView) view.findViewById(R.id.textViewWebsite);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing);

        mSchool =AppController.getInstance().getUserPreferences().getSchool();
        // The map is a child fragment declared in the layout, so it is found through the child
        // fragment manager.
        mMapFragment = ((WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment));

        mMapFragment.setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                // Stops the parent from intercepting the rest of the gesture, so drags that start
                // on the map pan the map instead of collapsing the toolbar.
                mCollapsingToolbarLayout.requestDisallowInterceptTouchEvent(true);
            }
        });
        setContactUs();


    }

    /**
     * setting layout with value of contact us
     *
     */
    private void setContactUs() {
        // With no stored school, every field and the map stay empty.
        if (mSchool != null) {
            // The stored lat and lan strings are parsed here. A missing or badly formed value
            // places no marker for them.
            try {
                setMap(new LatLng(Double.parseDouble(mSchool.lat),Double.parseDouble(mSchool.lan)));
            } catch (NullPointerException | NumberFormatException e) {
                e.printStackTrace();
            }
            mTextViewAddress.setText(mSchool.address);
            mTextViewPhone.setText(String.valueOf(mSchool.phone));
            mTextViewWebsite.setText(mSchool.website);
            // The address lookup runs after the stored coordinates, so when it resolves its
            // position replaces the first marker.
            if (mSchool.address != null)
                getLatLongFromPlace(mSchool.address);
        }
    }

    /**
     * This method is used to get latitude and longitude
     * with the use of Geocoder class
     * @param locationName
     */
    public void getLatLongFromPlace(String locationName) {
        try {
            Geocoder coder = new Geocoder(getActivity());
            // Up to 5 matches are requested, but only the first one is used.
            List<Address> address = coder.getFromLocationName(locationName, 5);
            // A null result shows a snackbar. An empty list throws at get(0), and the catch below
            // then turns that into the web request.
            if (address == null) {
                Utils.showLongSnackBar(getString(R.string.no_address_available), mRootView);
            } else {
                Address location = address.get(0);
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                setMap(new LatLng(lat, lng));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any geocoder failure falls back to the web request.
            new FetchLatLongFromService(locationName).execute();
        }
    }

    /**
     * setting marker on map according to lat lng
     *
     * @param latLng
     */
    private void setMap(final LatLng latLng) {
        // The callback runs once the map is ready, which may be after this method returns. Each
        // setMap call registers its own callback.
        mMapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Clearing first means only one marker is ever on the map.
                googleMap.clear();
                try {
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.school);
                    if (mMarker == null) {
                        mMarker = new MarkerOptions()
                                .position(latLng)
                                .title(mSchool.name)
                                .draggable(true)
                                .icon(icon);
                    }
                    // The position must be set again on every call, because the options object is
                    // reused after the first call.
                    mMarker.position(latLng);
                    // The camera is animated to the point at a fixed zoom of 14 before the marker
                    // is added.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                    googleMap.addMarker(mMarker);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * As a non-static inner class it can call setMap and reach TAG on the enclosing fragment.
     */
    public class FetchLatLongFromService extends AsyncTask<Void, Void, StringBuilder> {
        String place;

        public FetchLatLongFromService(String place) {
            this.place = place;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }

        @Override
        protected StringBuilder doInBackground(Void... params) {
            // Declared outside the try so the finally block can disconnect it on every path.
            HttpURLConnection conn = null;
            try {
                StringBuilder jsonResults = new StringBuilder();
                // The place is URL-encoded into the query string, e.g. "12 Main St" as "12+Main+St".
                String googleMapUrl = "http://maps.googleapis.com/maps/api/geocode/json?address=" + URLEncoder.encode(this.place, "UTF-8") + "&sensor=false";

                URL url = new URL(googleMapUrl);
                conn = (HttpURLConnection) url.openConnection();
                InputStreamReader in = new InputStreamReader(conn.getInputStream());
                int read;
                char[] buff = new char[1024];
                // The body is read in chunks of up to 1024 chars until read returns -1. For
                // example, a 2500-char reply arrives as 1024, 1024 and 452.
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
                in.close();
                return jsonResults;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null)
                    conn.disconnect();
            }

            // Reached only after an exception, and onPostExecute ignores a null result.
            return null;
        }

        @Override
        protected void onPostExecute(StringBuilder result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }

            try {
                // The reply is expected to be a JSON object with results[0].geometry.location
                // holding lat and lng. An empty results array makes getJSONObject(0) throw a
                // JSONException, which is caught below, so no marker is placed.
                JSONObject jsonObject = new JSONObject(result.toString());
                // Get lat and lon from json
                double lat = Double.valueOf(jsonObject.getJSONArray("results").getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location").getString("lat"));

                // The same path is walked again from the root, this time to read the lng key.
                double lon = Double.valueOf(jsonObject.getJSONArray("results").getJSONObject(0)
                        .getJSONObject("geometry").getJSONObject("location").getString("lng"));
                LatLng location = new LatLng(lat, lon);
                Log.e(TAG, "onPostExecute: "+location.latitude );
                Log.e(TAG, "onPostExecute: "+location.longitude );
                setMap(location);

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

}
