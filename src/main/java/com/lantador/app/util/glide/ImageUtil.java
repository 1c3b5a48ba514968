/*
 * Loads images into ImageViews with Glide. Each URL method first turns a relative path into a full
 * one by prefixing BASE_URL, unless the string already contains it. It then either starts a Glide
 * request or, for an empty URL, sets a fallback drawable directly. loadWithProgressBar hides the
 * caller's ProgressBar on each outcome, and enlargeImage opens a dialog whose zoomable PhotoView
 * closes on a tap outside the photo or on a failed load. Exceptions thrown during setup are caught
 * inside each method, which then falls back to a drawable or only prints the trace.
 */
package com.lantador.app.util.glide;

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

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.aditya.app.admin.utils.R;
import com.aditya.app.util.StringUtil;
import com.aditya.app.util.customviews.photoview.OnOutsidePhotoTapListener;
import com.aditya.app.util.customviews.photoview.PhotoView;

/**
 * Class for loading images using Glide
 */

public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * The field is public and mutable, so a change affects every later call. Prefixing uses
     * contains, not startsWith: "img/a.png" becomes BASE_URL + "img/a.png", while a string that
     * holds BASE_URL anywhere is used unchanged.
     */
    public static String BASE_URL = "http://images-host.example:8080/";


    /**
     * The int is a drawable resource id; Glide.with(context) ties the request to that context's
     * lifecycle.
     */
    public static void loadFromDrawable(Context context, ImageView imageView, int drawable) {
        Glide.with(context)
                .load(drawable)
                .into(imageView);
    }

    /**
     * Uses the same resource for both placeholder and error; 0 means neither is set.
     */
    public static void loadFromUrl(Context context, ImageView imageView, String imageUrl, int
            placeHolder) {

        loadFromUrl(context, imageView, imageUrl, placeHolder, placeHolder);
    }


    public static void loadFromUrl(Context context, ImageView imageView, String imageUrl, int
            placeHolder, int error) {

        // Exceptions thrown while building the request, for example by Glide.with on a destroyed
        // Activity, land in the catch below instead of reaching the caller.
        try {

            if (StringUtil.isNotEmpty(imageUrl)) {

                if (!imageUrl.contains(BASE_URL)) {
                    imageUrl = BASE_URL + imageUrl;
                }

                DrawableTypeRequest<String> drawableTypeRequest = Glide.with(context)
                        .load(imageUrl);
                // Turns off Glide's default crossfade, so the loaded image replaces the
                // placeholder in one step.
                drawableTypeRequest.dontAnimate();

                // A resource id of 0 or less means none: with placeHolder 0 and a valid error id,
                // only the error drawable is set.
                if (placeHolder > 0) {
                    drawableTypeRequest.placeholder(placeHolder);
                }
                if (error > 0) {
                    drawableTypeRequest.error(error);
                }
                // into() also clears any earlier request on this view, so a recycled view won't
                // later show a stale image.
                drawableTypeRequest.into(imageView);

            } else {
                // With a placeholder of 0 the view is cleared, so it keeps no earlier image.
                imageView.setImageDrawable(placeHolder > 0 ? ContextCompat.getDrawable(context, placeHolder) : null);
            }
        } catch (Exception e) {
            // Without a placeholder, the view keeps whatever it was showing.
            if (placeHolder > 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, placeHolder));
            }
        }
    }

    /**
     * The caller shows the ProgressBar, and each outcome here hides it. error must be a real
     * drawable id, because the fallback paths pass it to ContextCompat.getDrawable unchecked.
     */
    public static void loadWithProgressBar(final Context context, final ImageView imageView,
                                           String imageUrl, final ProgressBar progressBar, final
                                           int error) {
        try {

            if (StringUtil.isNotEmpty(imageUrl)) {
                if (!imageUrl.contains(BASE_URL)) {
                    imageUrl = BASE_URL + imageUrl;
                }

                Glide.with(context)
                        .load(imageUrl)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable>
                                    target, boolean isFirstResource) {
                                // Sets the error drawable itself and returns false, so Glide's own
                                // target also applies error(error); both show the same drawable.
                                progressBar.setVisibility(View.GONE);
                                imageView.setImageDrawable(ContextCompat.getDrawable(context,
                                        error));
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable>
                                    target, boolean isFromMemoryCache, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                // FIT_XY stretches the image to the view's bounds and ignores
                                // aspect ratio; returning false lets Glide set the drawable into
                                // the view.
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return false;
                            }
                        })
                        .dontAnimate()
                        .error(error)
                        .into(imageView);
            } else {
                // An empty URL is handled the same way as a failed load.
                progressBar.setVisibility(View.GONE);
                imageView.setImageDrawable(ContextCompat.getDrawable(context, error));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            imageView.setImageDrawable(ContextCompat.getDrawable(context, error));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public static void enlargeImage(final Context context, String imageUrl) {

        try {
            // An empty URL does nothing, and no dialog is shown.
            if (StringUtil.isNotEmpty(imageUrl)) {

                if (!imageUrl.contains(BASE_URL)) {
                    imageUrl = BASE_URL + imageUrl;
                }
                Log.e(TAG, "enlargeImage: " + imageUrl);
                final AppCompatDialog dialog = new AppCompatDialog(context);
                // A transparent window background leaves only the layout visible; getWindow can
                // return null, hence the check.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color
                            .TRANSPARENT));
                }
                dialog.setContentView(R.layout.layout_enlarge_image);
                dialog.show();
                final ProgressBar loader = dialog.findViewById(R.id.loader);
                PhotoView imageView = dialog.findViewById(R.id.imageView);
                // Tapping outside the drawn photo closes the dialog; the isShowing check keeps a
                // repeated tap from acting on a dialog that is already dismissed.
                if (imageView != null) {
                    imageView.setZoomable(true);
                    imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                        @Override
                        public void onOutsidePhotoTap(ImageView imageView) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                // The load starts after the dialog is shown, so a loader shown by the layout stays
                // visible until a listener callback hides it.
                Glide.with(context)
                        .load(imageUrl)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable>
                                    target, boolean isFirstResource) {
                                if (loader != null) {
                                    loader.setVisibility(View.GONE);
                                }
                                // On failure the user gets a toast and the dialog closes, so no
                                // empty zoom view is left on screen.
                                Toast.makeText(context, "Image load failed.", Toast.LENGTH_LONG).show();
                                if (e != null) {
                                    e.printStackTrace();
                                }

                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable>
                                    target, boolean isFromMemoryCache, boolean isFirstResource) {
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
            e.printStackTrace();
        }
    }


}
