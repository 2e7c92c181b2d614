/*
 * Binds the ad container FrameLayout from the layout into DetailAdFragment's relativeLayout field
 * and clears it on unbind(). Binding fails if the view is missing.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class DetailAdFragment_ViewBinding implements Unbinder {
  private DetailAdFragment target;

  public DetailAdFragment_ViewBinding(DetailAdFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad_detail_pager, "field 'relativeLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailAdFragment target = this.target;
    // Calling unbind() a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
  }
}
