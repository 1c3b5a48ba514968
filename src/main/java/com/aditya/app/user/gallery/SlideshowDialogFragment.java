/*
 * Shows gallery images full screen in a ViewPager, starting at a chosen index, with the image name
 * as a caption and an "n of total" counter. newInstance puts the list and start index into the
 * fragment arguments, onCreateView reads them back and sets up the pager, and the page change
 * listener updates the caption on each swipe. The pager adapter inflates one page per image and
 * loads it with Glide from the base URL plus the image path.
 */
package com.aditya.app.user.gallery;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aditya.app.network.models.Gallery;
import com.aditya.app.user.R;
import com.aditya.app.util.glide.ImageUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SlideshowDialogFragment extends DialogFragment
{
    private ArrayList<Gallery> mList;
    private ViewPager mViewPager;
    private int mSelectedPosition = 0;

    private TextView mTitle;
    private TextView mCount;

    public static SlideshowDialogFragment newInstance(ArrayList<Gallery> imageUrls, int position)
    {
        SlideshowDialogFragment f = new SlideshowDialogFragment();
        Bundle args = new Bundle();
        // Kept in the arguments, so Gallery must be Parcelable and the list comes back when the
        // fragment is recreated.
        args.putParcelableArrayList("images", imageUrls);
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        mViewPager = (ViewPager) v.findViewById(R.id.viewpager);


        mCount = (TextView) v.findViewById(R.id.lbl_count);
        mTitle = (TextView) v.findViewById(R.id.title);

        // Read back under the same keys newInstance used; a missing position reads as 0.
        mList = getArguments().getParcelableArrayList("images");
        mSelectedPosition = getArguments().getInt("position");

        // Dismisses when no list came in, and skips the setup, which reads the list.
        if(mList == null){
            dismiss();
            return v;
        }

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        mViewPager.setAdapter(myViewPagerAdapter);
        mViewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Jumps without animation; the caption is set directly because the start page appears
        // straight away.
        setCurrentItem(mSelectedPosition);

        return v;
    }

    private void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position, false);
        displayMetaInfo(mSelectedPosition);
    }

    //	page change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            displayMetaInfo(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Counts from one for display, so position 2 of a five-image list shows "3 of 5"; the position
     * must lie within the list.
     */
    private void displayMetaInfo(int position) {
        mCount.setText((position + 1) + " of " + mList.size());
        Gallery image = mList.get(position);
        mTitle.setText(image.name);
    }

    //	adapter
    public class MyViewPagerAdapter extends PagerAdapter {

        /**
         * Made when the adapter is built, which needs the fragment attached to an activity.
         */
        private LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        public MyViewPagerAdapter() {}

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.image_fullscreen_preview, container,
                    false);

            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.image_preview);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            // The progress bar is hidden at once; Glide's placeholder shows while the image loads.
            progressBar.setVisibility(View.GONE);
            appCompatImageView.setVisibility(View.VISIBLE);

            Gallery image = mList.get(position);

            // The path is appended to the base URL; dontAnimate skips Glide's transition when the
            // image arrives.
            Glide.with(getActivity()).load(ImageUtil.BASE_URL+image.path)
                    .dontAnimate()
                    .placeholder(R.drawable.placeholder_img)
                    .into(appCompatImageView);

            // The page must be added to the container here, and the view itself is returned as the
            // key for that page.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount()
        {
            // A null list gives no pages instead of failing.
            return (mList != null) ? mList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj)
        {
            // Pages are keyed by their own view, as returned from instantiateItem, so an identity
            // check is enough.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes pages the pager has released, so only pages near the current one stay in the
            // container.
            container.removeView((View) object);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sets a full-screen black theme with no title bar; it is set in onCreate so it applies
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
