/*
 * Looks up the divider holder's FrameLayout by id when constructed and drops that reference on
 * unbind.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class LeftMenuRVA$DividerHolder_ViewBinding implements Unbinder {
  private LeftMenuRVA.DividerHolder target;

  public LeftMenuRVA$DividerHolder_ViewBinding(LeftMenuRVA.DividerHolder target, View source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a FrameLayout; the quoted text names the
    // field in that error.
    target.flDivider = Utils.findRequiredViewAsType(source, R.id.fl_left_menu_divider, "field 'flDivider'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LeftMenuRVA.DividerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDivider = null;
  }
}
