// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): an ImageView that zooms (pinch, double tap,
// setScale) around a focus point, pans while zoomed, and reports taps on the photo.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Scale stays between 1 and 3 with no setters for these bounds.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private float scale = 1f;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF r = displayRect();
                if (onPhotoTapListener != null && r != null && r.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - r.left) / r.width(),
                            (e.getY() - r.top) / r.height());
                    return true;
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles straight between 1 and 3 here; PhotoView first steps to a
                // medium scale (1.75 by default).
                setScale(scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE, e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning is not held to the image edges here, unlike PhotoView, which keeps the
                // image against the view's borders.
                if (scale <= MIN_SCALE) return false;
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setScale(scale * d.getScaleFactor(), d.getFocusX(), d.getFocusY(), false);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public float getScale() { return scale; }

    public void setScale(float s) { setScale(s, false); }

    public void setScale(float s, boolean animate) {
        setScale(s, getWidth() / 2f, getHeight() / 2f, animate);
    }

    /**
     * The animate flag is ignored and the zoom applies at once. An out-of-range scale is clamped
     * here, where PhotoView throws IllegalArgumentException.
     */
    public void setScale(float s, float focalX, float focalY, boolean animate) {
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, s));
        zoomMatrix.postScale(target / scale, target / scale, focalX, focalY);
        scale = target;
        if (scale == MIN_SCALE) zoomMatrix.reset();
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleGestures.onTouchEvent(event);
        handled |= gestures.onTouchEvent(event);
        if (scale > MIN_SCALE && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitCenter();
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    /** The base matrix fits the drawable into the view, centered, as ScaleType.FIT_CENTER does. */
    private void fitCenter() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) return;
        RectF src = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        apply();
    }

    private RectF displayRect() {
        if (getDrawable() == null) return null;
        RectF r = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(r);
        return r;
    }

    private void apply() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        setImageMatrix(m);
    }
}
