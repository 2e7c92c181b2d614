/*
 * Fills OnboardingDetay2Fragment's image and text fields from views under the source root, and
 * nulls them in unbind; it installs no click handlers.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class OnboardingDetay2Fragment_ViewBinding implements Unbinder {
  private OnboardingDetay2Fragment target;

  @UiThread
  public OnboardingDetay2Fragment_ViewBinding(OnboardingDetay2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, using the quoted field
    // description in the message.
    target.ivOnboardingDetail = Utils.findRequiredViewAsType(source, R.id.iv_onboarding_detail, "field 'ivOnboardingDetail'", ImageView.class);
    target.tvOnboardingDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_detail_info, "field 'tvOnboardingDetailInfo'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingDetay2Fragment target = this.target;
    // The first unbind clears target, so unbinding twice throws; the fields are nulled through the
    // saved local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOnboardingDetail = null;
    target.tvOnboardingDetailInfo = null;
  }
}
