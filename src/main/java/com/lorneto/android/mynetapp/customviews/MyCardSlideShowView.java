/*
 * Shows a list of items as a paged slideshow with a circle indicator and left and right tap areas,
 * inside a card layout inflated in init. setData builds a new SlideShowAdapter and a new
 * CircularViewPagerHandler for each list. The adapter receives the listener most recently passed
 * to addListener, so addListener must be called before setData to take effect. The tap areas move
 * the pager one page back or forward.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.SlideShowAdapter;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;
import com.lorneto.android.mynetapp.tools.CircularViewPagerHandler;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class MyCardSlideShowView extends FrameLayout {

    @BindView(R.id.viewpager2)
    ViewPager viewPager;
    @BindView(R.id.indicator3)
    CirclePageIndicator indicator;
    @BindView(R.id.rl_card_slideshow)
    RelativeLayout relativeLayout;
    private View view;
    /**
     * Kept for building the adapter and reading the slideshow height in setData.
     */
    private Context context;
    private SlideShowAdapter.ViewPagerClickListener clickListener;
    /**
     * The handler attached by the latest setData, kept so that the next call can detach it and
     * only one handler listens at a time.
     */
    private CircularViewPagerHandler pageChangeHandler;

    public MyCardSlideShowView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public MyCardSlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MyCardSlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MyCardSlideShowView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle, defStyleRes);
    }

    public void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        this.context = context;
        view = inflate(context, R.layout.module_card_slideshow, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void addListener(SlideShowAdapter.ViewPagerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each call replaces the adapter, so the pager shows the new list from scratch; turning off
     * clip-to-padding lets neighboring pages draw into the padding.
     */
    public void setData(ArrayList<ItemsEntity> list) {
        viewPager.setClipToPadding(false);
        SlideShowAdapter slideShowAdapter = new SlideShowAdapter(context);
        slideShowAdapter.setList(list);
        slideShowAdapter.addListener(clickListener);
        viewPager.setAdapter(slideShowAdapter);

        final CircularViewPagerHandler circularViewPagerHandler = new CircularViewPagerHandler(viewPager, indicator);
        circularViewPagerHandler.setOnPageChangeListener(createOnPageChangeListener());

        // Without this removal, every setData would add another handler, and each page change
        // would be handled once for every earlier call.
        if (pageChangeHandler != null) {
            viewPager.removeOnPageChangeListener(pageChangeHandler);
        }
        pageChangeHandler = circularViewPagerHandler;
        viewPager.addOnPageChangeListener(circularViewPagerHandler);

        // The height comes from DeviceUtils, and requestLayout makes the changed layout params
        // take effect.
        viewPager.getLayoutParams().height = DeviceUtils.getSlideShowHeight(context);
        viewPager.requestLayout();
    }


    /**
     * Context and clickListener are kept across detach, so a later setData still has them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Returns a listener that ignores every event; it only fills the handler's listener slot.
     */
    private ViewPager.OnPageChangeListener createOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }


    @OnClick(R.id.fl_left)
    public void onClickLeft() {
        int currentItem = viewPager.getCurrentItem();
        // There is no bounds check here, so the target is -1 on the first page, and onClickRight
        // goes past the last index in the same way.
        int newItem = currentItem - 1;

        viewPager.setCurrentItem(newItem);
    }

    @OnClick(R.id.fl_right)
    public void onClickRight() {
        int currentItem = viewPager.getCurrentItem();
        int newItem = currentItem + 1;
        viewPager.setCurrentItem(newItem);

    }

    public void setPaddingTop(int top) {
        // Adds to the current top padding and sets the other three sides to zero, so repeated
        // calls add up; for example, padding 8 followed by setPaddingTop(10) twice gives 28.
        relativeLayout.setPadding(0, relativeLayout.getPaddingTop() + top, 0, 0);
    }
}
