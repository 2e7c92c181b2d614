/*
 * Binds PrayTimesFragment's views and click handlers, and undoes both on unbind. Required views
 * must exist or binding throws. Optional views, such as the list, date text and ad holder, may be
 * missing and stay null, which lets one fragment class serve layouts that lack them. The city and
 * state indicators and the settings image all call onSettingsClicked. The qibla image calls
 * onQiblaFindClicked and the religious days image calls onPrayTimesReligiousDaysClicked. Views
 * that received a listener are kept in fields so unbind can detach it.
 */
package com.lorneto.android.mynetapp.foryou.praytimes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class PrayTimesFragment_ViewBinding implements Unbinder {
  private PrayTimesFragment target;

  /**
   * These five fields keep the views that got click listeners; unbind uses them to remove those
   * listeners.
   */
  private View view7f0a087c;

  private View view7f0a087e;

  private View view7f0a0340;

  private View view7f0a0342;

  private View view7f0a0341;

  public PrayTimesFragment_ViewBinding(final PrayTimesFragment target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null when the id is absent, so the fragment must null-check
    // these four fields before use.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.rcy_pray_times, "field 'recyclerView'", RecyclerView.class);
    target.prayTimeDateTextView = Utils.findOptionalViewAsType(source, R.id.txt_pray_time_date, "field 'prayTimeDateTextView'", TextView.class);
    target.prayTimeItemTextView = Utils.findOptionalViewAsType(source, R.id.txt_pray_time_item_title, "field 'prayTimeItemTextView'", TextView.class);
    target.prayTimeItemHourTextView = Utils.findOptionalViewAsType(source, R.id.txt_pray_time_item_hour, "field 'prayTimeItemHourTextView'", TextView.class);
    target.countDownTimerTextView = Utils.findRequiredViewAsType(source, R.id.txt_pray_time_countdown, "field 'countDownTimerTextView'", TextView.class);
    // Each required lookup throws if the layout lacks the id. The DebouncingOnClickListener drops
    // a click that arrives right after another, so double taps don't open settings twice.
    view = Utils.findRequiredView(source, R.id.txt_pray_times_city_indicator, "field 'cityIndicator'");
    target.cityIndicator = Utils.castView(view, R.id.txt_pray_times_city_indicator, "field 'cityIndicator'", TextView.class);
    view7f0a087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pray_times_state_indicator, "field 'stateIndicator'");
    target.stateIndicator = Utils.castView(view, R.id.txt_pray_times_state_indicator, "field 'stateIndicator'", TextView.class);
    view7f0a087e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    // The title is bound from the id myTextView, not a pray-times-specific id.
    target.prayTimesTitle = Utils.findRequiredViewAsType(source, R.id.myTextView, "field 'prayTimesTitle'", TextView.class);
    target.bottomAdHolder = Utils.findOptionalViewAsType(source, R.id.fl_pray_time_ad_holder, "field 'bottomAdHolder'", FrameLayout.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.img_pray_times_header, "field 'headerImageView'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.fragment_pray_times_container, "field 'constraintLayout'", ConstraintLayout.class);
    // These three image buttons are looked up with plain findViewById, so in layouts without them
    // no listener is set and the field stays null.
    view = source.findViewById(R.id.img_pray_qıbla_finder);
    if (view != null) {
      view7f0a0340 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onQiblaFindClicked();
        }
      });
    }
    view = source.findViewById(R.id.img_pray_time_settings);
    if (view != null) {
      view7f0a0342 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSettingsClicked();
        }
      });
    }
    view = source.findViewById(R.id.img_pray_religious_days);
    if (view != null) {
      view7f0a0341 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPrayTimesReligiousDaysClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PrayTimesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.prayTimeDateTextView = null;
    target.prayTimeItemTextView = null;
    target.prayTimeItemHourTextView = null;
    target.countDownTimerTextView = null;
    target.cityIndicator = null;
    target.stateIndicator = null;
    target.prayTimesTitle = null;
    target.bottomAdHolder = null;
    target.headerImageView = null;
    target.constraintLayout = null;

    // The two indicator listeners are cleared without checks because their lookups were required.
    // The optional images are checked first because their fields stay null when absent.
    view7f0a087c.setOnClickListener(null);
    view7f0a087c = null;
    view7f0a087e.setOnClickListener(null);
    view7f0a087e = null;
    if (view7f0a0340 != null) {
      view7f0a0340.setOnClickListener(null);
      view7f0a0340 = null;
    }
    if (view7f0a0342 != null) {
      view7f0a0342.setOnClickListener(null);
      view7f0a0342 = null;
    }
    if (view7f0a0341 != null) {
      view7f0a0341.setOnClickListener(null);
      view7f0a0341 = null;
    }
  }
}
