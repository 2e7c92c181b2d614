/*
 * Binds DetailWebviewHolder's layout field to the linear_layout view, failing at bind time if that
 * view is missing or is not a FrameLayout. unbind clears the field and throws if it is called
 * again.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class DetailWebviewHolder_ViewBinding implements Unbinder {
  private DetailWebviewHolder target;

  public DetailWebviewHolder_ViewBinding(DetailWebviewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailWebviewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
