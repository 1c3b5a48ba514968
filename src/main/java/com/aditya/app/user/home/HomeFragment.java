/*
 * Shows the home screen: a two-column grid of home tiles and a looping, auto-playing slide pager.
 * Tile taps are forwarded to the host activity as byte ids. Slides are shown first from the
 * preferences cache, and SlidesApi is asked for them only when that cache is empty; in addition,
 * getSlides runs a VolleyServerCall request on a new thread that refreshes the cache and the
 * pager. SlidesApi results, resume and pause all call onRefreshed so the host stops its spinner
 * and updates the back button.
 */
package com.aditya.app.user.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Slides;
import com.aditya.app.network.userapi.SlidesApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.common.HomeItem;
import com.aditya.app.user.common.HomePageClicksListener;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.VolleyServerCall;
import com.aditya.app.user.utils.recyclerviewpager.LoopRecyclerViewPager;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class HomeFragment extends BaseFragment implements
        HomeAdapter.OnItemClickListener, SlidesApi.SlidesListener {

    private static final String TAG = "Home";
    /**
     * Set by casting the host in onAttach, so attaching to any activity other than HomeActivity
     * throws ClassCastException.
     */
    private HomePageClicksListener mHomePageClicksListener;
    /**
     * The same list instance is handed to HomeLoopPagerAdapter, so updates clear and refill it in
     * place and then notify the pager.
     */
    private ArrayList<Slides> mPagerImagesList;
    private LoopRecyclerViewPager mLoopRecyclerViewPager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHomePageClicksListener = (HomeActivity) context;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public String getToolbarTitle() {
        return "Home";
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final MultiStateView multiStateView = view.findViewById(R.id.multiStateView);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two columns, so the tiles fill the grid row by row, two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        HomeAdapter adapter = new HomeAdapter(getActivity(), HomeItem.getHomeItems(getActivity()));

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The tiles come from local data, so the content state is set at once without waiting for
        // any request.
        multiStateView.setViewState(MultiStateView.STATE_CONTENT);

        mLoopRecyclerViewPager = view.findViewById(R.id.recycler_view_pager);

        mLoopRecyclerViewPager.setupFling(getActivity());

        mPagerImagesList = new ArrayList<>();
        HomeLoopPagerAdapter homeLoopPagerAdapter = new HomeLoopPagerAdapter(getActivity(), mPagerImagesList);
        mLoopRecyclerViewPager.setAdapter(homeLoopPagerAdapter);

        // Cached slides show before any network work; with an empty cache this call starts the
        // SlidesApi fetch.
        setSlides();

        // getSlides runs on its own thread; its success handler posts back to the activity's UI
        // thread before touching the pager.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getSlides();
            }
        }).start();
    }

    /**
     * Requests GET_SLIDES plus the school's uuid, parses the array into a List of Slides with
     * Gson, then stores it and redraws on the UI thread. The activity is captured when the call
     * starts, and the UI step is skipped if it was null then. Errors are ignored, so the cached
     * slides stay.
     */
    public void getSlides(){
        final FragmentActivity activity = getActivity();
        final UserPreferences userPreferences = AppController.getInstance().getUserPreferences();
        new VolleyServerCall(activity).jsonArrayReq(VolleyServerCall.GET_SLIDES+userPreferences.getSchool().uuid, new VolleyServerCall.ResponseListener() {
            @Override
            public void onSuccess(JSONArray response) {
                Log.e(TAG, "onSuccess: "+response );
                // The TypeToken keeps the generic List<Slides> type, which a plain Class object
                // cannot express for Gson.
                Type listType = new TypeToken<List<Slides>>() {}.getType();
                final List<Slides> result = new Gson().fromJson(response.toString(), listType);
                Log.e(TAG, "onSuccess: "+result.size() );
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            userPreferences.setSlides(result);
                            setSlides();
                        }
                    });
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * A non-empty cache replaces the pager's contents. An empty or missing cache falls through to
     * callServerToFetchSlides; for example, when getSlides stores an empty result, this call
     * starts a SlidesApi request.
     */
    private void setSlides() {
        List<Slides> slides = AppController.getInstance().getUserPreferences().getSlides();
        if (slides != null && slides.size() > 0) {
            mPagerImagesList.clear();
            mPagerImagesList.addAll(slides);
            // The notify goes through the pager view, not directly to its adapter.
            mLoopRecyclerViewPager.notifyDataSetChanged();
        } else callServerToFetchSlides();
    }

    /**
     * Offline, only a snackbar on mRootView is shown and no request is made.
     */
    public void callServerToFetchSlides() {
        if (NetworkUtil.isConnectedToInternet(getActivity())) {
            String schoolId = AppController.getInstance().getUserPreferences().getSchool().uuid;
            new SlidesApi(this).getSlides(schoolId);
        } else {
            Utils.showLongSnackBar(getString(R.string.no_internet_connection), mRootView);
        }
    }

    @Override
    public void onItemClicked(byte position) {
        mHomePageClicksListener.onHomePageItemClicked(position);
    }

    /**
     * An empty or null result keeps the current slides and cache; a non-empty one replaces both.
     * The host is told to end the refresh in either case.
     */
    @Override
    public void onSlidesFetched(List<Slides> slides) {
        if (slides != null && slides.size() > 0) {
            mPagerImagesList.clear();
            mPagerImagesList.addAll(slides);
            mLoopRecyclerViewPager.notifyDataSetChanged();

            AppController.getInstance().getUserPreferences().setSlides(slides);
        }
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onSlidesFailure(RetrofitException e) {
        // Autoplay stops on failure and restarts only in the next onResume.
        mLoopRecyclerViewPager.stopAutoPlay();
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onResume() {
        // Autoplay runs only while the fragment is resumed, matching the stop in onPause. The
        // onRefreshed call resyncs the back button when home shows again, for example hiding it
        // once the stack is back to one entry.
        super.onResume();
        mLoopRecyclerViewPager.startAutoPlay();
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLoopRecyclerViewPager.stopAutoPlay();
        mUpdateToolbarListener.onRefreshed();
    }

}
