/*
 * Loads images with Glide into image views and turns relative paths into full addresses by
 * prefixing BASE_URL. loadFromUrl and loadWithProgressBar fill a given view and use placeholder or
 * error drawables for empty paths and failures; loadWithProgressBar also hides a progress bar once
 * loading ends. enlargeImage opens a transparent dialog with a zoomable PhotoView, loads the image
 * into it and closes the dialog on an outside tap or a failed load. The URL methods catch
 * exceptions thrown while starting a load rather than passing them on.
 */
package com.dordenia.app.util.glide;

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

public class ImageUtil {

    private static final String TAG = "ImageUtil";
    /**
     * Public and non-final, so it can be changed at run time, and each later call reads the
     * current value.
     */
    public static String BASE_URL = "http://images.example:8080/";

    /**
     * Loads a drawable resource by id, with no placeholder, error image or exception handling.
     */
    public static void loadFromDrawable(Context context, ImageView imageView, int resId){
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }
    /**
     * Uses the placeholder as the error image too, so a failed load shows the same drawable as
     * loading does.
     */
    public static void loadFromUrl(Context context, ImageView imageView, String filePath, int placeholderId){
        loadFromUrl(context, imageView, filePath, placeholderId, placeholderId);
    }

    /**
     * A path counts as relative unless it contains BASE_URL anywhere: "users/a.png" becomes
     * BASE_URL followed by "users/a.png", while a string already holding the base is loaded
     * unchanged. Ids of 0 or below mean no placeholder or no error image.
     */
    public static void loadFromUrl(Context context, ImageView imageView, String filePath, int placeholderId, int errorDrawableId){
        try {
            if (StringUtil.isNotEmpty(filePath)) {
                if (!filePath.contains(BASE_URL))
                    filePath = BASE_URL + filePath;

                DrawableTypeRequest<String> drawable = Glide.with(context)
                        .load(filePath);
                // Turns off Glide's fade-in, so the image appears at once.
                drawable.dontAnimate();
                if(placeholderId > 0)
                    drawable.placeholder(placeholderId);
                if(errorDrawableId > 0)
                    drawable.error(errorDrawableId);

                // into() starts an asynchronous request and shows the placeholder, and the image
                // arrives later.
                drawable.into(imageView);
            }
            else {
                // With placeholderId 0 the view is cleared, so it keeps no earlier image.
                imageView.setImageDrawable(placeholderId > 0 ? ContextCompat.getDrawable(context, placeholderId) : null);
            }
        }catch (Exception e){
            // If starting the load throws, the placeholder is shown when one is given; otherwise
            // the view keeps what it held.
            if(placeholderId > 0)
                imageView.setImageDrawable(ContextCompat.getDrawable(context, placeholderId));
        }
    }

    /**
     * Hides progressBar when loading ends either way and shows errorDrawableId for an empty path,
     * a failed load or an exception; the path is prefixed as in loadFromUrl.
     */
    public static void loadWithProgressBar(final Context context, final ImageView imageView, String filePath, final ProgressBar progressBar, final int errorDrawableId){
        try {
            if (StringUtil.isNotEmpty(filePath)) {
                if (!filePath.contains(BASE_URL))
                    filePath = BASE_URL + filePath;

               Glide.with(context)
                        .load(filePath)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                                    // The error image is set by hand here, and returning false
                                    // still lets Glide run its own failure handling, which applies
                                    // the same error drawable.
                                    progressBar.setVisibility(View.GONE);
                                    imageView.setImageDrawable(ContextCompat.getDrawable(context, errorDrawableId));
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // Only the bar and scale type change here; returning false leaves
                                // Glide to put resource into the view.
                                progressBar.setVisibility(View.GONE);
                                // FIT_XY stretches the image to the view's bounds without keeping
                                // its aspect ratio.
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return false;
                            }
                        })
                       .dontAnimate()
                       .error(errorDrawableId)
                        .into(imageView);
            }
            else {
                // An empty path never starts a request, so the fallback is applied at once.
                progressBar.setVisibility(View.GONE);
                imageView.setImageDrawable(ContextCompat.getDrawable(context, errorDrawableId));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }catch (Exception e){
            progressBar.setVisibility(View.GONE);
            imageView.setImageDrawable(ContextCompat.getDrawable(context, errorDrawableId));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Does nothing for an empty URL; otherwise the URL is prefixed as in loadFromUrl and the image
     * is shown in a dialog.
     */
    public static void enlargeImage(final Context context, String imageUrl){
        try {
            if (StringUtil.isNotEmpty(imageUrl)) {
                if (!imageUrl.contains(BASE_URL))
                    imageUrl = BASE_URL + imageUrl;
                Log.e(TAG, "enlargeImage: " + imageUrl);
                final AppCompatDialog dialog = new AppCompatDialog(context);
                if (dialog.getWindow() != null) {
                    // A transparent window background leaves only the layout's content visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setContentView(R.layout.layout_enlarge_image);
                // The dialog is shown before the request starts, so it is on screen while the
                // image downloads.
                dialog.show();
                final ProgressBar loader = dialog.findViewById(R.id.loader);
                final PhotoView photoView = dialog.findViewById(R.id.imageView);

                // findViewById returns null when the layout lacks the id, so photoView is checked
                // here and loader is checked in the listeners.
                if (photoView != null) {
                    photoView.setZoomable(true);
                    photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                        @Override
                        public void onOutsidePhotoTap(ImageView imageView) {
                            // isShowing keeps an already closed dialog from being dismissed again.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }

                Glide.with(context)
                        .load(imageUrl)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // On failure the user is told, the trace is printed and the dialog
                                // is closed so that no empty viewer remains.
                                if (loader != null)
                                    loader.setVisibility(View.GONE);
                                Toast.makeText(context, "Image load failed.", Toast.LENGTH_LONG).show();
                                if (e != null)
                                    e.printStackTrace();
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
                        })
                        .dontAnimate()
                        .into(photoView);

            }
        }catch (Exception e){
            // The exception is only printed, and a dialog that was already shown stays open.
            e.printStackTrace();
        }
    }
}
