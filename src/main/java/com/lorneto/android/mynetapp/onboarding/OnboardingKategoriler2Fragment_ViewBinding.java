/*
 * Wires a confirm view and a relative layout in OnboardingKategoriler2Fragment's layout to its
 * onClick and onClick2 methods through debouncing listeners, binding no fields. Both views are
 * kept only so unbind can detach those listeners.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class OnboardingKategoriler2Fragment_ViewBinding implements Unbinder {
  private OnboardingKategoriler2Fragment target;

  private View confirmView;

  private View rlayoutView;

  @UiThread
  public OnboardingKategoriler2Fragment_ViewBinding(final OnboardingKategoriler2Fragment target, View source) {
    this.target = target;

    View view;
    // Throws if the confirm id is missing; the quoted text names the bound method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_confirm_kategoriler, "method 'onClick'");
    confirmView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Taps on the relative layout go to onClick2, apart from the confirm action.
    view = Utils.findRequiredView(source, R.id.rlayout_kategoriler2, "method 'onClick2'");
    rlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing the listeners releases each anonymous listener's captured target reference.
    confirmView.setOnClickListener(null);
    confirmView = null;
    rlayoutView.setOnClickListener(null);
    rlayoutView = null;
  }
}
