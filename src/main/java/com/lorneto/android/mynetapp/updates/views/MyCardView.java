/*
 * A card with a news image, a title and a colored category label, inflated from a layout into this
 * RelativeLayout. The image is sized to a fixed 640:360 ratio from the view's measured width, and
 * on tablets that width is capped by a resource limit. The setImage variants wait for the first
 * pre-draw so the width is already measured. imageUrl records the latest requested URL: a changed
 * URL blanks the old bitmap, and showImage ignores load results that no longer match.
 */
package com.lorneto.android.mynetapp.updates.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.updates.tools.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class MyCardView extends RelativeLayout {

    Context context;

    /**
     * Last URL passed to a show method. A null value means no image has been requested yet.
     */
    String imageUrl = null;

    View view;
    public ImageView iv_news_picture;
    public TextView tv_news_title;
    public TextView tv_news_category;

    public MyCardView(Context context) {
        super(context);
        initWidget(context, null, 0);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context, attrs, 0);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget(context, attrs, defStyleAttr);
    }

    public void initWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        // inflate attaches the layout to this view and returns this view, so the child lookups
        // below search inside the card.
        view = inflate(context, R.layout.view_card, this);
        iv_news_picture = ((ImageView)view.findViewById(R.id.iv_news_picture));
        tv_news_title = ((TextView)view.findViewById(R.id.tv_news_title));
        tv_news_category = ((TextView)view.findViewById(R.id.tv_news_category));

        Typeface fontMedium = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue_Medium.ttf");
        Typeface fontLight =  Typeface.createFromAsset(context.getAssets(), "HelveticaNeue_Light.ttf");

        tv_news_title.setTypeface(fontMedium);
        tv_news_category.setTypeface(fontLight);
    }

    public View getView() {
        return view;
    }

    // Height for the given width at a fixed 640x360 aspect ratio; the bitmap is ignored
    public int getNewHeight(Bitmap bitmap, int finalWidth) {
        // Integer arithmetic truncates: a width of 1080 gives 1080*360/640 = 607.5, which becomes
        // 607.
        int bmpWidth = 640, bmpHeight = 360;

        return (finalWidth * bmpHeight / bmpWidth);
    }

    public void setImage2(final String url) {
        // The measured width is not known until layout has run, so the work waits for the next
        // pre-draw pass.
        ViewTreeObserver vto = iv_news_picture.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the image is sized and loaded once per
                // setImage2 call.
                iv_news_picture.getViewTreeObserver().removeOnPreDrawListener(this);
                showImage2(url);
                return true;
            }
        });
    }

    public void showImage2(String url) {
        // The current bitmap is cleared only when the URL changes, so binding the same URL again
        // keeps the visible image.
        if (imageUrl != null && !imageUrl.equals(url)) {
            iv_news_picture.setImageBitmap(null);
        }
        imageUrl = url;
        iv_news_picture.setAdjustViewBounds(true);
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        int finalWidth = iv_news_picture.getMeasuredWidth();

        int finalHeight;
        int maxWidth = context.getResources().getInteger(R.integer.layoutMaxWidth);
        // On tablets a wide view is capped. For example, a measured width of 1200 with a limit of
        // 800 gives 800 by 450.
        if (isTablet && finalWidth > maxWidth) {
            finalWidth = maxWidth;
            finalHeight = getNewHeight(null,maxWidth);
        } else { // no need to check bitmap is not null, bitmap is always null
            finalHeight = getNewHeight(null, finalWidth);
        }

        // Unlike showImage, both width and height are written here, then Utils.showImage receives
        // the final width.
        iv_news_picture.getLayoutParams().width = finalWidth;
        iv_news_picture.getLayoutParams().height = finalHeight;
        iv_news_picture.requestLayout();

        Utils.showImage(context, iv_news_picture, finalWidth, url);
    }

    public void setImage(final String url) {
        ViewTreeObserver vto = iv_news_picture.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed before loading, so one setImage call triggers one load.
                iv_news_picture.getViewTreeObserver().removeOnPreDrawListener(this);
                showImage(url);
                return true;
            }
        });
    }

    public void showImage(String url) {
        if (imageUrl != null && !imageUrl.equals(url)) {
            iv_news_picture.setImageBitmap(null);
        }
        imageUrl = url;
        iv_news_picture.setAdjustViewBounds(true);
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        int finalWidth = iv_news_picture.getMeasuredWidth();
        int finalHeight;
        int maxWidth = context.getResources().getInteger(R.integer.layoutMaxWidth);

        if (isTablet && finalWidth > maxWidth) {
            finalWidth = maxWidth;
            finalHeight = getNewHeight(null,maxWidth);
            iv_news_picture.getLayoutParams().width = finalWidth;
            iv_news_picture.getLayoutParams().height = finalHeight;
            iv_news_picture.requestLayout();
        }
        else {
            finalHeight = getNewHeight(null, finalWidth);
            // When the width is not capped, only the height is written and the width layout
            // parameter keeps its current value.
            iv_news_picture.getLayoutParams().height = finalHeight;
        }

        iv_news_picture.requestLayout();

        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Null-safe equality. A load that finishes after a newer URL was requested is
                // dropped, so a reused card never shows a stale picture.
                if (s == null ? imageUrl == null : s.equals(imageUrl)) {
                    iv_news_picture.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    public void setText(String title, String category, String color) {
        tv_news_title.setText(title);
        tv_news_category.setText(category);
        // The background is reset before tinting. The cast requires that drawable to be a
        // GradientDrawable, and Color.parseColor throws IllegalArgumentException for an
        // unparseable color string.
        tv_news_category.setBackgroundResource(R.drawable.rounded_corner_default);
        GradientDrawable drawable = (GradientDrawable)tv_news_category.getBackground();
        drawable.setColor(Color.parseColor(color));
    }


}
