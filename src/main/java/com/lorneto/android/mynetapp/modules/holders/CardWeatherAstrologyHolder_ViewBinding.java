/*
 * Wires a CardWeatherAstrologyHolder to its card layout. The constructor finds each required view,
 * assigns it to the holder's field, and sets debounced click listeners that call
 * onHoroscopeCardClicked, onClickCityList and onClickHoroscopeSelector. The three View fields keep
 * the clickable views so unbind can remove their listeners. unbind nulls the holder's view fields,
 * which the holder's updateSignName checks before use, and it throws if called a second time.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class CardWeatherAstrologyHolder_ViewBinding implements Unbinder {
  private CardWeatherAstrologyHolder target;

  private View viewClickTraffic;

  private View viewWeather;

  private View viewHoroscopeSelector;

  public CardWeatherAstrologyHolder_ViewBinding(final CardWeatherAstrologyHolder target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here throws when the id is absent or the view has another type, so the layout
    // must provide all these ids. The description string names the member to report.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.fl_progress_weather, "field 'progressLayout'", FrameLayout.class);
    target.tvCityWeather = Utils.findRequiredViewAsType(source, R.id.tv_city_weather, "field 'tvCityWeather'", MyTextView.class);
    target.ivIconWeather = Utils.findRequiredViewAsType(source, R.id.lottie_icon_weather, "field 'ivIconWeather'", LottieAnimationView.class);
    target.tvDegreeWeather = Utils.findRequiredViewAsType(source, R.id.tv_degree_weather, "field 'tvDegreeWeather'", MyTextView.class);
    target.tvDescriptionWeather = Utils.findRequiredViewAsType(source, R.id.tv_description_weather, "field 'tvDescriptionWeather'", MyTextView.class);
    // llClickTraffic is both a holder field, recolored for dark mode, and the tap target that
    // opens the astrology screen.
    view = Utils.findRequiredView(source, R.id.ll_click_traffic, "field 'llClickTraffic' and method 'onHoroscopeCardClicked'");
    target.llClickTraffic = Utils.castView(view, R.id.ll_click_traffic, "field 'llClickTraffic'", ViewGroup.class);
    viewClickTraffic = view;
    // The debounced listener ignores the clicked view, and the handler works only from the
    // holder's own itemModel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHoroscopeCardClicked();
      }
    });
    // Taps on the weather area go to onClickCityList, which needs no bound model.
    view = Utils.findRequiredView(source, R.id.ll_weather1, "field 'llWeather' and method 'onClickCityList'");
    target.llWeather = Utils.castView(view, R.id.ll_weather1, "field 'llWeather'", LinearLayout.class);
    viewWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCityList();
      }
    });
    target.ll_weather_container = Utils.findRequiredViewAsType(source, R.id.ll_weather_container, "field 'll_weather_container'", LinearLayout.class);
    target.iv_icon_astro = Utils.findRequiredViewAsType(source, R.id.iv_icon_astro, "field 'iv_icon_astro'", ImageView.class);
    target.tv_astro_sign_title = Utils.findRequiredViewAsType(source, R.id.tv_astro_sign_title, "field 'tv_astro_sign_title'", TextView.class);
    target.tv_astro_title = Utils.findRequiredViewAsType(source, R.id.tv_astro_title, "field 'tv_astro_title'", TextView.class);
    target.card_astrology_container = Utils.findRequiredViewAsType(source, R.id.card_astrology_container, "field 'card_astrology_container'", CardView.class);
    // The selector has no field on the holder. It only opens the sign dialog through
    // onClickHoroscopeSelector.
    view = Utils.findRequiredView(source, R.id.fl_horoscope_selector, "method 'onClickHoroscopeSelector'");
    viewHoroscopeSelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHoroscopeSelector();
      }
    });
  }

  @Override
  public void unbind() {
    CardWeatherAstrologyHolder target = this.target;
    // Clearing this.target first makes any later unbind call fail here rather than run the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.tvCityWeather = null;
    target.ivIconWeather = null;
    target.tvDegreeWeather = null;
    target.tvDescriptionWeather = null;
    target.llClickTraffic = null;
    target.llWeather = null;
    target.ll_weather_container = null;
    target.iv_icon_astro = null;
    target.tv_astro_sign_title = null;
    target.tv_astro_title = null;
    target.card_astrology_container = null;

    // Removing the listeners stops these views from forwarding taps into a holder whose view
    // fields are now null.
    viewClickTraffic.setOnClickListener(null);
    viewClickTraffic = null;
    viewWeather.setOnClickListener(null);
    viewWeather = null;
    viewHoroscopeSelector.setOnClickListener(null);
    viewHoroscopeSelector = null;
  }
}
