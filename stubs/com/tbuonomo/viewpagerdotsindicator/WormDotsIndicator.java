// Stand-in for dotsindicator's WormDotsIndicator (com.tbuonomo, no served version has attachTo(ViewPager2)): a row
// of dots, one per page of the attached ViewPager2, with the current page's dot drawn wide and filled.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class WormDotsIndicator extends FrameLayout {
    private final LinearLayout dots;
    private final int dotSize;
    private int dotsColor = Color.parseColor("#2196F3");
    private int strokeColor = Color.LTGRAY;
    private ViewPager2 pager;

    public WormDotsIndicator(Context context) {
        this(context, null);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Dot size is fixed at 8dp and colours at their defaults, and the XML attributes are not read,
     * unlike WormDotsIndicator, which takes its dot colour and size from them.
     */
    public WormDotsIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dotSize = (int) (8 * context.getResources().getDisplayMetrics().density);
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        dots.setGravity(Gravity.CENTER);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void attachTo(ViewPager2 viewPager2) {
        pager = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Dots are redrawn only once a page is selected, with no worm stretching during
                // the scroll, unlike WormDotsIndicator, which animates it as the pager moves.
                refresh();
            }
        });
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refresh();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    refresh();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    refresh();
                }
            });
        }
        refresh();
    }

    private void refresh() {
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int current = pager == null ? 0 : pager.getCurrentItem();
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            final int page = i;
            View dot = new View(getContext());
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadius(dotSize / 2f);
            boolean selected = i == current;
            d.setColor(selected ? dotsColor : Color.TRANSPARENT);
            d.setStroke(Math.max(1, dotSize / 4), selected ? dotsColor : strokeColor);
            dot.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(selected ? dotSize * 2 : dotSize, dotSize);
            lp.setMargins(dotSize / 2, dotSize / 2, dotSize / 2, dotSize / 2);
            dot.setOnClickListener(v -> pager.setCurrentItem(page));
            dots.addView(dot, lp);
        }
    }
}
