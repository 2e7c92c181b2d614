/*
 * A slideshow header that holds a ViewPager and a circle page indicator from one inflated layout.
 * setList builds a new MySlideShowAdapter for the given headlines, installs it in the pager and
 * binds the indicator to that pager.
 */
package com.lorneto.android.mynetapp.updates.views;

import android.annotation.TargetApi;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.json.entity.MansetHaber;
import com.lorneto.android.mynetapp.updates.adapters.MySlideShowAdapter;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;

import java.util.ArrayList;

public class MySlideShowView extends LinearLayout {

    private Context context;
    private View view;
    private CirclePageIndicator circlePageIndicator;
    private ViewPager viewPager;
    MySlideShowAdapter slideShowAdapter;

    public MySlideShowView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public MySlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public MySlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public MySlideShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;

        view = inflate(context, R.layout.list_header_slideshow, this);


        viewPager = (ViewPager) view.findViewById(R.id.viewpager2);
        circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator3);
    }

    public void setList(ArrayList<MansetHaber> list) {
        // Each call builds a fresh adapter instead of updating the old one, so the pager rebuilds
        // every page.
        slideShowAdapter = new MySlideShowAdapter(context, list);
        viewPager.setAdapter(slideShowAdapter);
        // The indicator is bound after the adapter is set, so it reads the new page count.
        circlePageIndicator.setViewPager(viewPager);
    }
}
