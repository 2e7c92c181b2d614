/*
 * Connects the fragment's view fields to the inflated layout and later clears them. The
 * constructor looks up each id in source, checks its type and assigns the view to the target.
 * unbind nulls the same eight fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.lorneto.android.mynetapp.foryou.tvguide;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;

public class TvGuideChannelDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is how a repeated unbind is detected.
   */
  private TvGuideChannelDetailFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has another
   * type, and the field name goes into the message.
   */
  public TvGuideChannelDetailFragment_ViewBinding(TvGuideChannelDetailFragment target, View source) {
    this.target = target;

    target.channelLogo = Utils.findRequiredViewAsType(source, R.id.img_tv_channel_logo, "field 'channelLogo'", ImageView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.txt_channel_name, "field 'channelName'", TextView.class);
    target.datesTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_tv_guide, "field 'datesTabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2_tv_channel_guide, "field 'viewPager2'", ViewPager2.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.containerTop = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'containerTop'", ConstraintLayout.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.button_favorite_channel, "field 'favoriteButton'", Button.class);
    target.bottomAdHolder = Utils.findRequiredViewAsType(source, R.id.fl_tv_guide_ad_holder_detail, "field 'bottomAdHolder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field resets below still reach the
    // fragment.
    TvGuideChannelDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelLogo = null;
    target.channelName = null;
    target.datesTabLayout = null;
    target.viewPager2 = null;
    target.container = null;
    target.containerTop = null;
    target.favoriteButton = null;
    target.bottomAdHolder = null;
  }
}
