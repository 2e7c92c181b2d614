/*
 * Connects CardWeatherHolder's fields and click handlers to its item layout. ButterKnife.bind in
 * the holder's constructor creates this class. Its constructor finds each required view by id,
 * casts it and assigns it to the holder. It also attaches click listeners: the traffic row calls
 * onClickTraffic and both weather rows call onClickCityList. unbind nulls the fields and detaches
 * those listeners, and it can succeed only once.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class CardWeatherHolder_ViewBinding implements Unbinder {
    /**
     * Bound holder; null after unbind, which is how a repeated unbind is detected.
     */
    private CardWeatherHolder target;

    /**
     * The three clicked views, kept only so unbind can remove their listeners.
     */
    private View view7f0a0449;
    private View view7f0a0476;
    private View view7f0a0477;

    public CardWeatherHolder_ViewBinding(final CardWeatherHolder target, View source) {
        this.target = target;

        View view;
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.fl_progress_weather, "field 'progressLayout'", FrameLayout.class);
        target.tvCityWeather = Utils.findRequiredViewAsType(source, R.id.tv_city_weather, "field 'tvCityWeather'", MyTextView.class);
        target.ivIconWeather = Utils.findRequiredViewAsType(source, R.id.iv_icon_weather, "field 'ivIconWeather'", ImageView.class);
        target.tvDegreeWeather = Utils.findRequiredViewAsType(source, R.id.tv_degree_weather, "field 'tvDegreeWeather'", MyTextView.class);
        target.tvDescriptionWeather = Utils.findRequiredViewAsType(source, R.id.tv_description_weather, "field 'tvDescriptionWeather'", MyTextView.class);
        // The traffic row is fetched as a plain View so the same instance can be cast to ViewGroup
        // for the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.ll_click_traffic, "field 'llClickTraffic' and method 'onClickTraffic'");
        target.llClickTraffic = Utils.castView(view, R.id.ll_click_traffic, "field 'llClickTraffic'", ViewGroup.class);
        view7f0a0449 = view;
        // The debouncing listener ignores a click that closely follows another, so rapid taps
        // start one activity.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickTraffic();
                    }
                });
        // The first weather row is both the llWeather field and a click target, while the second
        // row is only a click target.
        view = Utils.findRequiredView(source, R.id.ll_weather1, "field 'llWeather' and method 'onClickCityList'");
        target.llWeather = Utils.castView(view, R.id.ll_weather1, "field 'llWeather'", LinearLayout.class);
        view7f0a0476 = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickCityList();
                    }
                });
        target.ivIconTraffic = Utils.findRequiredViewAsType(source, R.id.iv_icon_traffic, "field 'ivIconTraffic'", ImageView.class);
        target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'tvTraffic'", MyTextView.class);
        target.ll_weather_container = Utils.findRequiredViewAsType(source, R.id.ll_weather_container, "field 'll_weather_container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_weather2, "method 'onClickCityList'");
        view7f0a0477 = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickCityList();
                    }
                });
    }

    @Override
    public void unbind() {
        CardWeatherHolder target = this.target;
        // A second unbind throws instead of clearing the views again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLayout = null;
        target.tvCityWeather = null;
        target.ivIconWeather = null;
        target.tvDegreeWeather = null;
        target.tvDescriptionWeather = null;
        target.llClickTraffic = null;
        target.llWeather = null;
        target.ivIconTraffic = null;
        target.tvTraffic = null;
        target.ll_weather_container = null;

        // Removing the listeners drops their references to the holder.
        view7f0a0449.setOnClickListener(null);
        view7f0a0449 = null;
        view7f0a0476.setOnClickListener(null);
        view7f0a0476 = null;
        view7f0a0477.setOnClickListener(null);
        view7f0a0477 = null;
    }
}
