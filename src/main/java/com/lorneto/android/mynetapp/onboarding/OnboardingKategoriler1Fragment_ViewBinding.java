/*
 * Wires two views in OnboardingKategoriler1Fragment's layout to its onClick and onClick2 methods
 * through debouncing listeners, binding no fields. The two views are kept only so unbind can
 * remove those listeners.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class OnboardingKategoriler1Fragment_ViewBinding implements Unbinder {
  private OnboardingKategoriler1Fragment target;

  private View cancelView;

  private View rlayoutView;

  @UiThread
  public OnboardingKategoriler1Fragment_ViewBinding(final OnboardingKategoriler1Fragment target, View source) {
    this.target = target;

    View view;
    // Throws if the cancel id is missing; the quoted text names the bound method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_cancel_kategoriler1, "method 'onClick'");
    cancelView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The whole relative layout is made clickable and routed to onClick2, separate from the cancel
    // action.
    view = Utils.findRequiredView(source, R.id.rlayout_kategoriler1, "method 'onClick2'");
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


    // Clearing the listeners releases the captured target reference held by each anonymous
    // listener.
    cancelView.setOnClickListener(null);
    cancelView = null;
    rlayoutView.setOnClickListener(null);
    rlayoutView = null;
  }
}
