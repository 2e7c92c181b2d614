/*
 * Loads an image URL into an ImageView once the view is about to draw, when its measured width is
 * known. setImage registers a one-shot pre-draw listener. The listener may set the view's height
 * to keep the width:height ratio given to the constructor, then loads the URL with Glide, or a
 * placeholder drawable when the URL is empty or the context is reported destroyed. A placeholder
 * set through setEmptyResource takes effect only if set before the listener runs. BitmapTransform
 * is a Picasso crop tied to the same view.
 */
package com.lorneto.android.mynetapp.helpers;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.net.URI;
import java.net.URISyntaxException;

public class ImageViewHelper {

    private ImageView imageView;
    private int emptyResource;
    private String imgUrl;
    private int width;
    private int height;
    private String categoryId;

    /**
     * width and height act as an aspect ratio, not pixel sizes; passing both as 0 selects 640x360
     * once drawing starts.
     */
    public ImageViewHelper(ImageView imageView, String imageUrl, int width, int height) {
        this.imageView = imageView;
        this.imgUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.emptyResource = R.drawable.mynet_logo_original_white;
    }

    public void setEmptyResource(int res) {
        emptyResource = res;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setImage(final Picasso.Priority priority) {
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first keeps the work to a single run, since onPreDraw fires
                // before every frame.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                // A negative width or height skips all resizing.
                if (width >= 0 && height >= 0) {
                    if (width == 0 && height == 0) {
                        setDefaultSize();
                    } else if (width > 0 && height == 0) {

                        horizontalBased();

                    } else if (width == 0 && height > 0) {

                        verticalBased();

                    }
                    // Sets the height from the measured width. For example, ratio 640x360 with a
                    // measured width of 1080 gives 1080*360/640 = 607 px under integer division.
                    // With width > 0 and height 0 the result is 0.
                    if (width > 0) {
                        int finalWidth = imageView.getMeasuredWidth();
                        int finalHeight = getNewHeight(finalWidth);
                        imageView.getLayoutParams().height = finalHeight;
                        imageView.requestLayout();
                    }
                }

                if (imgUrl == null || imgUrl.isEmpty()) {
                    // Glide is used only while Utils.isContextDestroyed reports the context alive;
                    // otherwise Picasso shows the placeholder.
                    if(!Utils.isContextDestroyed(imageView.getContext())) {
                        Glide.with(imageView.getContext()).load(emptyResource).into(imageView);
                    }
                    else {
                        Picasso.get().load(emptyResource).into(imageView);
                    }
                } else {
                    // Spaces become %20 first, then URI encodes any remaining non-ASCII
                    // characters. If parsing fails, the space-escaped string is loaded as is.
                    imgUrl = imgUrl.replace(" ", "%20");
                    try {
                        imgUrl = new URI(imgUrl).toASCIIString();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                    if(!Utils.isContextDestroyed(imageView.getContext())) {
                        Glide.with(imageView.getContext())
                                .load(imgUrl)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(imageView);
                    }
                    else {
                        // With a destroyed context the placeholder is shown instead of the URL.
                        Picasso.get().load(emptyResource).into(imageView);
                    }
                }

                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning true lets the current frame go ahead and draw.
                return true;
            }
        });
    }

    private void setDefaultSize() {
        width = 640;
        height = 360;
    }

    private void horizontalBased() {
    }

    private void verticalBased() {
    }

    /**
     * Scales by the stored ratio: width 640, height 360 and newWidth 320 give 180. width must be
     * non-zero.
     */
    private int getNewHeight(int newWidth) {
        return newWidth * height / width;
    }

    /**
     * Inverse of getNewHeight, so height must be non-zero.
     */
    private int getNewWidth(int newHeight) {
        return newHeight * width / height;
    }

    /**
     * Picasso transformation that keeps the left part of the bitmap at full height, with its width
     * in the ratio of screen width to slideshow height. A 600 px-high bitmap on a 1080-wide screen
     * with a 540 slideshow height keeps 1200 px. That width must not exceed the bitmap's own
     * width, or createBitmap throws.
     */
    public class BitmapTransform implements Transformation {

        @Override
        public Bitmap transform(Bitmap bitmap) {
            int originHeight = bitmap.getHeight();

            int newWidth = getNewWidth(originHeight);


            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, newWidth, originHeight);

            // Recycling the source is what Picasso's Transformation contract requires when a new
            // bitmap is returned.
            bitmap.recycle();

            return result;
        }

        /**
         * Picasso uses this in its cache key, so every instance shares "leftcrop" whatever screen
         * values it crops with.
         */
        @Override public String key() { return "leftcrop"; }

        private int getNewWidth(int originHeight) {
            return originHeight * DeviceUtils.getScreenWidth(imageView.getContext()) / DeviceUtils.getSlideShowHeight(imageView.getContext());
        }
    }
}
