/*
 * ButterKnife binding that sets AdHolder.container from fl_view_container, failing if that view is
 * missing or of another type. unbind nulls the target first, so a second unbind throws
 * IllegalStateException.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class AdHolder_ViewBinding implements Unbinder {
  private AdHolder target;

  @UiThread
  public AdHolder_ViewBinding(AdHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.fl_view_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
