/*
 * Loads images into views with Glide, turning relative paths into full server URLs by putting
 * BASE_URL in front whenever the string does not already contain it. Each URL-based helper repeats
 * that prefixing step. It then either hands placeholder and error drawables to Glide, or sets a
 * fallback drawable itself when the path is empty or setting up the request throws.
 * loadWithProgressBar and enlargeImage attach a RequestListener that hides a progress spinner once
 * the request ends either way. enlargeImage also builds a transparent dialog with a zoomable photo
 * view and closes it on a tap outside the photo or when loading fails.
 */
package com.aditya.app.util.glide;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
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
     * Prefix for relative image paths; being public and non-final it can be reassigned at runtime,
     * and the URL helpers read it afresh on every call.
     */
    public static String BASE_URL = "https://app-server.example:8080/";
    private static final String TAG = "ImageUtil";

    public static void loadFromDrawable(Context context, ImageView imageView, @DrawableRes int drawableRes) {
        Glide.with(context)
                .load(drawableRes)
                .into(imageView);
    }

    /**
     * Passes one drawable as both placeholder and error image, so the same picture shows while
     * loading and after a failure.
     */
    public static void loadFromUrl(Context context, ImageView imageView, String imageUrl, @DrawableRes int drawableRes) {
        loadFromUrl(context, imageView, imageUrl, drawableRes, drawableRes);
    }


    /**
     * A resource id of 0 or below means none: Glide gets no placeholder or error drawable for it,
     * and with an empty URL the view is cleared to null.
     */
    public static void loadFromUrl(Context context, ImageView imageView, String imageUrl, @DrawableRes int placeholderImage, @DrawableRes int errorImage) {
        try {
            if (StringUtil.isNotEmpty(imageUrl)) {
                // Example: "uploads/a.png" becomes BASE_URL + "uploads/a.png", while a string that
                // already holds BASE_URL anywhere is used unchanged.
                if (!imageUrl.contains(BASE_URL)) {
                    imageUrl = BASE_URL + imageUrl;
                }
                DrawableTypeRequest<String> reqBuilder = Glide.with(context).load(imageUrl);
                // Turns off Glide's default transition, so the loaded image replaces the
                // placeholder at once.
                reqBuilder.dontAnimate();
                if (placeholderImage > 0) {
                    reqBuilder.placeholder(placeholderImage);
                }
                if (errorImage > 0) {
                    reqBuilder.error(errorImage);
                }
                reqBuilder.into(imageView);
            } else {
                imageView.setImageDrawable(placeholderImage > 0 ? ContextCompat.getDrawable(context, placeholderImage) : null);
            }
        } catch (Exception e) {
            // Any exception while building the request falls back to the placeholder when one is
            // given; otherwise the view keeps what it showed before.
            if (placeholderImage > 0)
                imageView.setImageDrawable(ContextCompat.getDrawable(context, placeholderImage));
        }
    }

    /**
     * Unlike loadFromUrl, error goes to ContextCompat.getDrawable with no > 0 check, so it must be
     * a real drawable resource id.
     */
    public static void loadWithProgressBar(Context context, final ImageView imageView, String imageUrl, final ProgressBar progressBar, @DrawableRes final int error) {
        try {
            if (StringUtil.isNotEmpty(imageUrl)) {
                if (!imageUrl.contains(BASE_URL)) {
                    imageUrl = BASE_URL + imageUrl;
                }
                // Both callbacks return false, so Glide still does its own handling afterwards: on
                // failure it sets the error drawable passed below, and on success it puts the
                // image into the view.
                Glide.with(context).load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setImageDrawable(ContextCompat.getDrawable(context, error));
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);    // choose your scaletype
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // FIT_XY is set only once the image has arrived, stretching it to the
                        // view's bounds without keeping its aspect ratio.
                        progressBar.setVisibility(View.GONE);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);    // choose your scaletype
                        return false;
                    }
                }).dontAnimate().error(error).into(imageView);
            } else {
                // With no URL the error image is shown at once, as when a load fails.
                progressBar.setVisibility(View.GONE);
                imageView.setImageDrawable(ContextCompat.getDrawable(context, error));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        } catch (Exception e) {
            // Same fallback as the empty-URL branch, so a failed setup still hides the spinner and
            // shows the error image.
            progressBar.setVisibility(View.GONE);
            imageView.setImageDrawable(ContextCompat.getDrawable(context, error));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

    }

    /**
     * Does nothing for an empty URL; the dialog is only created after that check passes.
     */
    public static void enlargeImage(final Context context, String imageUrl) {
        try {
            if (StringUtil.isNotEmpty(imageUrl)) {
                if (!imageUrl.contains(BASE_URL)) {
                    imageUrl = BASE_URL + imageUrl;
                }

                Log.e(TAG, "enlargeImage: " + imageUrl);
                final AppCompatDialog dialog = new AppCompatDialog(context);
                // getWindow can return null, so the transparent background is applied only when a
                // window exists.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                dialog.setContentView(R.layout.layout_enlarge_image);
                dialog.show();

                // These lookups go through the dialog's inflated layout; loader is null-checked in
                // both callbacks before it is hidden.
                final ProgressBar loader = dialog.findViewById(R.id.loader);
                PhotoView dialogImage = dialog.findViewById(R.id.imageView);
                if (dialogImage != null) {
                    dialogImage.setZoomable(true);
                    // A tap outside the drawn photo closes the dialog; the isShowing check keeps
                    // dismiss from running on an already closed dialog.
                    dialogImage.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                        @Override
                        public void onOutsidePhotoTap(ImageView imageView) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                Glide.with(context).load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                        if (loader != null) {
                            loader.setVisibility(View.GONE);
                        }

                        // On failure the user gets a toast, the trace is printed, and the dialog
                        // is closed so no empty overlay stays on screen.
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
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (loader != null) {
                            loader.setVisibility(View.GONE);
                        }
                        return false;
                    }
                }).dontAnimate().into(dialogImage);
            }
        } catch (
                Exception e)

        {
            // Setup errors are only printed; if the dialog was already shown it stays open.
            e.printStackTrace();
        }

    }
}
