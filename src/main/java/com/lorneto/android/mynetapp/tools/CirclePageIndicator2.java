/*
 * Adds two optional image views beside the dots: the left one is visible only on the first page
 * and the right one only on the last. Otherwise they are INVISIBLE rather than GONE, so they keep
 * their space. setViewPager, onPageSelected and notifyDataSetChanged each call the superclass
 * first, so updateImageViews reads the new page and count.
 */
package com.lorneto.android.mynetapp.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The detail toolbar's page dots: a home icon stands beside the dots at the first (left) and the
 * last (right) page.
 */
public class CirclePageIndicator2 extends CirclePageIndicator {

    private ImageView leftImageView;
    private ImageView rightImageView;

    public CirclePageIndicator2(Context context) {
        super(context);
    }

    public CirclePageIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageViews(ImageView left, ImageView right) {
        this.leftImageView = left;
        this.rightImageView = right;
        // The image views can be set before or after the pager; with no pager yet, the count is 0
        // and both are hidden.
        updateImageViews();
    }

    @Override
    public void setViewPager(androidx.viewpager.widget.ViewPager view) {
        super.setViewPager(view);
        updateImageViews();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateImageViews();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateImageViews();
    }

    /**
     * With a single page, both image views are shown, since page 0 is also the last. With no
     * pages, both are hidden.
     */
    private void updateImageViews() {
        int count = getCount();
        if (leftImageView != null) {
            leftImageView.setVisibility(count > 0 && getCurrentPage() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (rightImageView != null) {
            rightImageView.setVisibility(count > 0 && getCurrentPage() == count - 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
