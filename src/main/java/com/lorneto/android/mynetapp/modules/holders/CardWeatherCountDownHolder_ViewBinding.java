/*
 * Connects CardWeatherCountDownHolder's fields and click handlers to the views of its item layout.
 * ButterKnife.bind, called in the holder's constructor, creates this class. Its constructor finds
 * each required view by id, casts it to the field's type and assigns it, then attaches click
 * listeners that call onClickCampaign and onClickCityList. unbind reverses this by nulling the
 * fields and removing the listeners, and it can succeed only once.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class CardWeatherCountDownHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null and uses that null to detect a second call.
     */
    private CardWeatherCountDownHolder target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View view7f0a022d;
    private View view7f0a0476;
    private View view7f0a0477;

    public CardWeatherCountDownHolder_ViewBinding(final CardWeatherCountDownHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.fl_progress_weather, "field 'progressLayout'", FrameLayout.class);
        target.tvCityWeather = Utils.findRequiredViewAsType(source, R.id.tv_city_weather, "field 'tvCityWeather'", MyTextView.class);
        target.ivIconWeather = Utils.findRequiredViewAsType(source, R.id.iv_icon_weather, "field 'ivIconWeather'", ImageView.class);
        target.tvDegreeWeather = Utils.findRequiredViewAsType(source, R.id.tv_degree_weather, "field 'tvDegreeWeather'", MyTextView.class);
        target.tvDescriptionWeather = Utils.findRequiredViewAsType(source, R.id.tv_description_weather, "field 'tvDescriptionWeather'", MyTextView.class);
        // The campaign container is both a field and a click target, so it is found once and then
        // cast.
        view7f0a022d = Utils.findRequiredView(source, R.id.fl_campaign_container, "field 'fl_campaign_container' and method 'onClickCampaign'");
        target.fl_campaign_container = Utils.castView(view7f0a022d, R.id.fl_campaign_container, "field 'fl_campaign_container'", FrameLayout.class);
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap opens one activity.
        view7f0a022d.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickCampaign();
                    }
                });
        target.iv_campaign_icon = Utils.findRequiredViewAsType(source, R.id.iv_campaign_icon, "field 'iv_campaign_icon'", ImageView.class);
        target.iv_campaign_bg = Utils.findRequiredViewAsType(source, R.id.iv_campaign_bg, "field 'iv_campaign_bg'", ImageView.class);
        target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", MyTextView.class);
        target.ll_weather_container = Utils.findRequiredViewAsType(source, R.id.ll_weather_container, "field 'll_weather_container'", LinearLayout.class);
        // Both weather rows lead to the same handler and are not stored in holder fields.
        view = Utils.findRequiredView(source, R.id.ll_weather1, "method 'onClickCityList'");
        view7f0a0476 = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickCityList();
                    }
                });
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
        CardWeatherCountDownHolder target = this.target;
        // A second call fails here instead of clearing views that are already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLayout = null;
        target.tvCityWeather = null;
        target.ivIconWeather = null;
        target.tvDegreeWeather = null;
        target.tvDescriptionWeather = null;
        target.fl_campaign_container = null;
        target.iv_campaign_icon = null;
        target.iv_campaign_bg = null;
        target.tv_countdown = null;
        target.ll_weather_container = null;

        // Removing the listeners drops their references to the holder, so these views no longer
        // keep it reachable.
        view7f0a022d.setOnClickListener(null);
        view7f0a022d = null;
        view7f0a0476.setOnClickListener(null);
        view7f0a0476 = null;
        view7f0a0477.setOnClickListener(null);
        view7f0a0477 = null;
    }
}
