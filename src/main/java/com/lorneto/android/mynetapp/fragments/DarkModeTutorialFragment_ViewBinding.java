/*
 * Binds the two close-dialog image views from the layout into a DarkModeTutorialFragment and
 * clears both fields on unbind(). The lookup fails if either view is missing from the layout. Only
 * fields are bound; no listeners are attached, so unbind() just nulls references.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class DarkModeTutorialFragment_ViewBinding implements Unbinder {
  private DarkModeTutorialFragment target;

  public DarkModeTutorialFragment_ViewBinding(DarkModeTutorialFragment target, View source) {
    this.target = target;

    target.iv_close_dialog_1 = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog_1, "field 'iv_close_dialog_1'", ImageView.class);
    target.iv_close_dialog_2 = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog_2, "field 'iv_close_dialog_2'", ImageView.class);
  }

  @Override
  public void unbind() {
    DarkModeTutorialFragment target = this.target;
    // A repeated unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close_dialog_1 = null;
    target.iv_close_dialog_2 = null;
  }
}
