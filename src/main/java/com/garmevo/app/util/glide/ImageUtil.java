/*
 * Static helpers load images into ImageViews through Glide. Each URL-based method first prefixes
 * relative URLs with the shared BASE_URL. If the URL is empty or an exception is thrown, each
 * falls back to its placeholder or error drawable. loadWithProgressBar hides a caller-supplied
 * progress bar once loading ends, whatever the outcome. enlargeImage shows a dialog holding a
 * zoomable PhotoView, which is dismissed on an outside tap or when the load fails.
 */
package com.garmevo.app.util.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.aditya.app.admin.utils.R;
import com.aditya.app.util.StringUtil;
import com.aditya.app.util.customviews.photoview.OnOutsidePhotoTapListener;
import com.aditya.app.util.customviews.photoview.PhotoView;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageUtil {

    /**
     * Tag used by the Log call in enlargeImage.
     */
    private static final String TAG = "ImageUtil";
    /**
     * Public and non-final, so any caller can reassign the prefix used by all three URL-based
     * loaders.
     */
    public static String BASE_URL = "http://images.example:8080/";

    /**
     * Loads a local resource id with Glide's default options, with no placeholder, error drawable
     * or exception handling.
     */
    public static void loadFromDrawable(Context context, ImageView imageView, int drawableResId) {
        Glide.with(context)
                .load(drawableResId)
                .into(imageView);
    }

    /**
     * Uses the same resource id as both placeholder and error drawable, so a failed load shows the
     * image that was shown while loading.
     */
    public static void loadFromUrl(Context context, ImageView imageView, String url, int errorResId) {
        loadFromUrl(context, imageView, url, errorResId, errorResId);
    }

    /**
     * placeholderId is the placeholder resource and errorResId the error resource; an id of 0 or
     * less leaves that one unset.
     */
    public static void loadFromUrl(Context context, ImageView imageView, String url, int placeholderId, int errorResId) {
        // Catches anything thrown while building the request or resolving drawables. It then shows
        // the placeholder when one is given, and otherwise leaves the ImageView as it was.
        try {
            if (StringUtil.isNotEmpty(url)) {
                // The test is contains, not startsWith, so a URL holding the base anywhere is left
                // alone. For example, "a/b.jpg" becomes BASE_URL followed by "a/b.jpg".
                if (!url.contains(BASE_URL)) {
                    url = BASE_URL + url;
                }

                // The builder is changed in place by the calls below, and nothing is fetched until
                // into(imageView) runs.
                DrawableTypeRequest<String> request = Glide.with(context).load(url);


                // Disables Glide's transition animation, so the image appears without a crossfade.
                request.dontAnimate();

                // Ids of zero or less count as "none". For example, loadFromUrl(ctx, view, url, 0)
                // sets neither a placeholder nor an error drawable.
                if (placeholderId > 0) {
                    request.placeholder(placeholderId);
                }

                if (errorResId > 0) {
                    request.error(errorResId);
                }

                request.into(imageView);
            } else {
                // For an empty URL the image is cleared to null when no placeholder is given, so
                // an earlier image does not stay on the view.
                imageView.setImageDrawable(placeholderId > 0 ? ContextCompat.getDrawable(context, placeholderId) : null);
            }
        } catch (Exception e) {
            if (placeholderId > 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, placeholderId));
            }
        }
    }

    /**
     * errorId is used with no check that it is positive. It serves as Glide's error drawable and
     * as the fallback drawable on the empty and exception paths.
     */
    public static void loadWithProgressBar(final Context context, final ImageView imageView, String url, final ProgressBar progressBar, final int errorId) {

        try {
            if (StringUtil.isNotEmpty(url)) {
                if (!url.contains(BASE_URL)) {
                    url = BASE_URL + url;
                }

                Glide.with(context)
                        .load(url)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            // Hides the bar and sets the error drawable stretched with FIT_XY.
                            // Returning false leaves Glide to run its normal failure handling as
                            // well, including the error(errorId) drawable.
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                       boolean isFirstResource) {

                                progressBar.setVisibility(View.GONE);
                                imageView.setImageDrawable(ContextCompat.getDrawable(context, errorId));
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return false;
                            }

                            // Returning false lets Glide place the loaded drawable itself; this
                            // callback only hides the bar and switches to FIT_XY.
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                           boolean isFromMemoryCache, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                                return false;
                            }
                        })
                        .dontAnimate()
                        .error(errorId)
                        .into(imageView);
            } else {
                // An empty URL ends in the same state as a failed load: bar hidden, error drawable
                // shown, scale FIT_XY.
                progressBar.setVisibility(View.GONE);
                imageView.setImageDrawable(ContextCompat.getDrawable(context, errorId));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            imageView.setImageDrawable(ContextCompat.getDrawable(context, errorId));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public static void enlargeImage(final Context context, String photoUrl) {
        try {

            // An empty URL does nothing at all: no dialog and no message.
            if (StringUtil.isNotEmpty(photoUrl)) {
                if (!photoUrl.contains(BASE_URL)) {
                    photoUrl = BASE_URL + photoUrl;
                }

                // Logs the full resolved URL at error level on every call.
                Log.e(TAG, "enlargeImage: " + photoUrl );

                final AppCompatDialog dialog = new AppCompatDialog(context);
                // The window background is made transparent so that only the layout's own content
                // is visible.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // The content view must be set before findViewById below can find the loader and
                // image views. The results are null-checked because a lookup can return null.
                dialog.setContentView(R.layout.layout_enlarge_image);
                dialog.show();

                final ProgressBar loader = dialog.findViewById(R.id.loader);
                final PhotoView imageView = dialog.findViewById(R.id.imageView);

                if (imageView != null) {
                    imageView.setZoomable(true);
                    // Tapping outside the photo closes the dialog; the isShowing check skips
                    // dismissing one that is already closed.
                    imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                        @Override
                        public void onOutsidePhotoTap(ImageView imageView) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }


                // The dialog is already visible while this load runs, and no error drawable is
                // set, so failure is handled only in onException.
                Glide.with(context)
                        .load(photoUrl)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            // On failure the loader is hidden, a toast is shown, the stack trace
                            // is printed and the dialog is closed, so the user is not left with an
                            // empty dialog.
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                if (loader != null) {
                                    loader.setVisibility(View.GONE);
                                }
                                Toast.makeText(context, "Image load failed.", Toast.LENGTH_LONG).show();
                                if (e != null) {
                                    e.printStackTrace();
                                }

                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                return false;
                            }

                            // Returning false lets Glide display the image; only the loader is
                            // hidden.
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                if (loader != null) {
                                    loader.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the caller gets no signal. A dialog already
            // shown before the throw stays open.
            e.printStackTrace();
        }
    }
}
