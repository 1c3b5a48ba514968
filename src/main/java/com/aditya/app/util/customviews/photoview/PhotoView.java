/*
 * Zooms and pans an image on top of ImageView's own fitting: mZoomMatrix holds the extra pinch
 * scale and drag offset, and mScale its scale, kept between MIN_SCALE and MAX_SCALE. onTouchEvent
 * feeds each touch to a scale detector (only while zoomable) and a gesture detector, whose
 * listeners change the matrix and redraw. onDraw applies the matrix to the canvas before the image
 * draws, and getDisplayRect repeats the same steps to find where the photo lands, so a tap outside
 * it can be reported.
 */
package com.aditya.app.util.customviews.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Zoomable ImageView: pinch scales the photo around the fingers, a drag moves it, and a tap
 * outside the shown photo is reported to the OnOutsidePhotoTapListener.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix mZoomMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private boolean mZoomable = true;
    private float mScale = MIN_SCALE;
    private OnOutsidePhotoTapListener mOutsidePhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total scale: at 2.5 with a factor of 1.4, 3.5 becomes 3.
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                // The matrix takes only the step from the old scale to the new one (3 / 2.5 = 1.2
                // above), around the fingers' focus, so at a limit the ratio is 1 and nothing
                // moves.
                mZoomMatrix.postScale(scale / mScale, scale / mScale, detector.getFocusX(), detector.getFocusY());
                mScale = scale;
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector report the scroll and tap that
                // follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScale > MIN_SCALE) {
                    // dx and dy are the distance from the last point to the new one, so they are
                    // negated to make the photo follow the finger.
                    mZoomMatrix.postTranslate(-dx, -dy);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF photo = getDisplayRect();
                if (mOutsidePhotoTapListener != null && photo != null && !photo.contains(e.getX(), e.getY())) {
                    mOutsidePhotoTapListener.onOutsidePhotoTap(PhotoView.this);
                }
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        if (!zoomable) {
            // Turning zoom off also drops any zoom already applied, back to ImageView's own fit.
            mZoomMatrix.reset();
            mScale = MIN_SCALE;
            invalidate();
        }
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    /**
     * Where the photo is shown in this view, after fitting and zooming; null without a photo.
     */
    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Built in the order onDraw draws: the image matrix fits the photo, the padding offsets
        // it, and the zoom applies last.
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.postConcat(mZoomMatrix);
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mZoomable) {
            mScaleDetector.onTouchEvent(event);
        }
        // The gesture detector runs even when not zoomable, so taps outside the photo are still
        // reported.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        // The zoom goes on the canvas first, so the padding and image matrix that ImageView
        // applies in super.onDraw sit inside it.
        canvas.concat(mZoomMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
