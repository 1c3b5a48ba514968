/*
 * Shows school gallery images in a three-column grid and opens a full-screen slideshow at a tapped
 * image. On view creation it sets up the grid and fetches through GalleryApi for the logged-in
 * student's school; results replace the shared list and move the MultiStateView to content,
 * no-content or error. Retry runs the fetch again, and every outcome tells the toolbar listener
 * that the refresh has ended.
 */
package com.aditya.app.user.gallery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Gallery;
import com.aditya.app.network.userapi.GalleryApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.utils.Constants;
import com.aditya.app.user.utils.GridSpacingItemDecoration;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends BaseFragment implements GalleryApi.GalleryListener ,
        MultiStateView.ErrorClickListener, GalleryAdapter.ClickListener
{
    private static final String TAG = "Gallery";

    private GalleryAdapter mAdapter;
    /**
     * Shared with the adapter and handed to the slideshow, so it is filled in place.
     */
    private ArrayList<Gallery> mList;
    private MultiStateView mMultiStateView;

    public GalleryFragment()
    {
    }

    public static GalleryFragment newInstance()
    {
        return new GalleryFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mMultiStateView = (MultiStateView) view.findViewById(R.id.multiStateView);
        mMultiStateView.setRetryListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        // Passes this fragment as the click listener, so taps on grid items reach onClick with
        // their position.
        recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getActivity(), recyclerView, this));


        mList = new ArrayList<>();
        mAdapter = new GalleryAdapter(getActivity(), mList);
        recyclerView.setAdapter(mAdapter);

        // Fetches as soon as the grid is ready; mList starts empty each time the view is created.
        callServer();
    }

    /**
     * Starts the fetch only when online; offline it shows the no-internet state and no callback
     * follows.
     */
    public void callServer()
    {
        if (NetworkUtil.isConnectedToInternet(getActivity()))
        {
            GalleryApi galleryApi = new GalleryApi(this);
            // The student must be logged in with a school uuid; GALLERY is echoed back in the
            // callbacks.
            galleryApi.getGallery(AppController.getInstance().getUserPreferences().getStudent().schoolUuid, Constants.HomePageItems.GALLERY);
        } else
        {
            mMultiStateView.setNoInternet();
        }
    }

    @Override
    public void onGalleryListFetched(List<Gallery> images, byte type)
    {
        if (images != null && images.size() > 0)
        {
            // Replaces what is shown, so a refresh does not add the same items again.
            mList.clear();
            mList.addAll(images);
            mAdapter.notifyDataSetChanged();
            // content state
            mMultiStateView.setViewState(MultiStateView.STATE_CONTENT);
        } else
        {
            // Null or empty results show the no-content view instead of an error. The text comes
            // from the application, since the user may have left the gallery by now.
            mMultiStateView.setErrorView(R.drawable.placeholder, AppController.getInstance().getString(R.string.no_content));
        }
        // Called for both filled and empty results, so the toolbar learns the refresh has ended.
        mUpdateToolbarListener.onRefreshed();

    }

    @Override
    public void onFailure(RetrofitException e, byte type)
    {
        // Shows the exception message as the error text; the retry button on that view calls
        // callServer again.
        mMultiStateView.setErrorView(R.drawable.placeholder, e.getMessage());
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    protected int getLayout()
    {
        return R.layout.fragment_faculty;
    }

    @Override
    public void onRetryClicked()
    {
        // loading state
        mMultiStateView.setViewState(MultiStateView.STATE_LOADING);
        callServer();
    }

    @Override
    public String getToolbarTitle()
    {
        return TAG;
    }

    @Override
    public void onClick(View view, int position)
    {
        // Uses the child fragment manager, so the slideshow is tied to this fragment. The whole
        // list goes along so the slideshow can page through every image; tapping the fourth tile
        // opens it at index 3.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance(mList, position);
        newFragment.show(transaction, "slideshow");
    }

    @Override
    public void onLongClick(View view, int position)
    {

    }
}
