/*
 * Links NewsPaperDetailsFragment's annotated fields and click handlers to the views of its
 * inflated layout. The constructor finds each required view by id and casts it to the field's
 * type. For the four clickable images it also installs a DebouncingOnClickListener that calls the
 * matching fragment method. The four stored view fields keep those images so unbind can remove
 * their listeners. unbind clears every bound field on the fragment and every listener, and it may
 * run only once.
 */
package com.lorneto.android.mynetapp.foryou.newspapers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class NewsPaperDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private NewsPaperDetailsFragment target;

    /**
     * Held only so unbind can remove the click listeners set below.
     */
    private View view7f0a033d;
    private View view7f0a0339;
    private View view7f0a033a;
    private View view7f0a0313;

    @UiThread
    public NewsPaperDetailsFragment_ViewBinding(final NewsPaperDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type, so the layout and the field types must match.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.fl_news_papers_detail_container, "field 'rootContainer'", FrameLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.cl_news_papers_detail_container, "field 'container'", ConstraintLayout.class);
        target.newsPaperDetails = Utils.findRequiredViewAsType(source, R.id.viewpager2_newspaper_details, "field 'newsPaperDetails'", ViewPager2.class);
        target.newsPaperTitle = Utils.findRequiredViewAsType(source, R.id.txt_newspaper_title, "field 'newsPaperTitle'", TextView.class);
        target.bottomAdHolder = Utils.findRequiredViewAsType(source, R.id.fl_ad_holder, "field 'bottomAdHolder'", FrameLayout.class);
        View view;
        // The pin image is both a bound field and a click target, so it is looked up once, cast,
        // kept for unbind and given a listener that calls onPinNewspaperClicked.
        view = Utils.findRequiredView(source, R.id.img_pin_newspaper, "field 'pinnedIndicatorDetail' and method 'onPinNewspaperClicked'");
        target.pinnedIndicatorDetail = Utils.castView(view, R.id.img_pin_newspaper, "field 'pinnedIndicatorDetail'", ImageView.class);
        view7f0a033d = view;
        // The debouncing listener drops a click that comes too soon after an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPinNewspaperClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_newspaper_detail_left, "field 'leftArrow' and method 'onPreviousClicked'");
        target.leftArrow = Utils.castView(view, R.id.img_newspaper_detail_left, "field 'leftArrow'", ImageView.class);
        view7f0a0339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_newspaper_detail_right, "field 'rightArrow' and method 'onNextClicked'");
        target.rightArrow = Utils.castView(view, R.id.img_newspaper_detail_right, "field 'rightArrow'", ImageView.class);
        view7f0a033a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close_newspaper_detail, "field 'closeCross' and method 'onCloseClicked'");
        target.closeCross = Utils.castView(view, R.id.img_close_newspaper_detail, "field 'closeCross'", ImageView.class);
        view7f0a0313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
        target.bottomNavigatorContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_navigator, "field 'bottomNavigatorContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsPaperDetailsFragment target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree, which can then
        // be collected while the fragment instance lives on.
        target.rootContainer = null;
        target.container = null;
        target.newsPaperDetails = null;
        target.newsPaperTitle = null;
        target.bottomAdHolder = null;
        target.pinnedIndicatorDetail = null;
        target.leftArrow = null;
        target.rightArrow = null;
        target.closeCross = null;
        target.bottomNavigatorContainer = null;

        // Removing the listeners drops their references to the fragment through target.
        view7f0a033d.setOnClickListener(null);
        view7f0a033d = null;
        view7f0a0339.setOnClickListener(null);
        view7f0a0339 = null;
        view7f0a033a.setOnClickListener(null);
        view7f0a033a = null;
        view7f0a0313.setOnClickListener(null);
        view7f0a0313 = null;
    }
}
