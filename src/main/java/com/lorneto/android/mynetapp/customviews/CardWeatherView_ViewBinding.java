/*
 * Wires CardWeatherView to its layout. The constructor finds each required view under source,
 * casts it to the field's type and stores it in the target's package-private fields. It attaches
 * debouncing click listeners that call onClickTraffic or onClickCityList. The three clickable
 * views are kept so that unbind can detach their listeners. unbind nulls every target field and
 * works only once.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class CardWeatherView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as cleared.
     */
    private CardWeatherView target;
    /**
     * These three view references exist only so unbind can remove their listeners.
     */
    private View llClickTrafficView;
    private View llWeatherView;
    private View llWeather2View;

    public CardWeatherView_ViewBinding(CardWeatherView target) {
        // Searches the card's own view tree for the bound children.
        this(target, target);
    }

    public CardWeatherView_ViewBinding(final CardWeatherView target, View source) {
        this.target = target;
        // A missing id or a wrong view type throws, and the quoted text names the field in that
        // error.
        target.tvCityWeather = Utils.findRequiredViewAsType(source, R.id.tv_city_weather, "field 'tvCityWeather'", MyTextView.class);
        target.ivIconWeather = Utils.findRequiredViewAsType(source, R.id.iv_icon_weather, "field 'ivIconWeather'", ImageView.class);
        target.tvDegreeWeather = Utils.findRequiredViewAsType(source, R.id.tv_degree_weather, "field 'tvDegreeWeather'", MyTextView.class);
        target.tvDescriptionWeather = Utils.findRequiredViewAsType(source, R.id.tv_description_weather, "field 'tvDescriptionWeather'", MyTextView.class);
        View view;
        // Views that need both a field and a click handler are found once and then cast, so the
        // listener goes on the same instance the field holds.
        view = Utils.findRequiredView(source, R.id.ll_click_traffic, "field 'llClickTraffic' and method 'onClickTraffic'");
        target.llClickTraffic = Utils.castView(view, R.id.ll_click_traffic, "field 'llClickTraffic'", ViewGroup.class);
        llClickTrafficView = view;
        // The debouncing listener filters rapid repeated clicks before calling the card's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTraffic();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weather1, "field 'llWeather' and method 'onClickCityList'");
        target.llWeather = Utils.castView(view, R.id.ll_weather1, "field 'llWeather'", LinearLayout.class);
        llWeatherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCityList();
            }
        });
        target.ivIconTraffic = Utils.findRequiredViewAsType(source, R.id.iv_icon_traffic, "field 'ivIconTraffic'", ImageView.class);
        target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'tvTraffic'", MyTextView.class);
        // Bound for the click only, so both weather areas run the same handler.
        view = Utils.findRequiredView(source, R.id.ll_weather2, "method 'onClickCityList'");
        llWeather2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCityList();
            }
        });
    }

    @Override
    public void unbind() {
        CardWeatherView target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCityWeather = null;
        target.ivIconWeather = null;
        target.tvDegreeWeather = null;
        target.tvDescriptionWeather = null;
        target.llClickTraffic = null;
        target.llWeather = null;
        target.ivIconTraffic = null;
        target.tvTraffic = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the target, reachable.
        llClickTrafficView.setOnClickListener(null);
        llClickTrafficView = null;
        llWeatherView.setOnClickListener(null);
        llWeatherView = null;
        llWeather2View.setOnClickListener(null);
        llWeather2View = null;
    }
}
