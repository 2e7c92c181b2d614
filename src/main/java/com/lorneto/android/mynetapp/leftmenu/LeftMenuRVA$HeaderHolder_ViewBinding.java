/*
 * Looks up the header holder's ImageView by id when constructed and drops that reference on
 * unbind, once per binding.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class LeftMenuRVA$HeaderHolder_ViewBinding implements Unbinder {
  private LeftMenuRVA.HeaderHolder target;

  public LeftMenuRVA$HeaderHolder_ViewBinding(LeftMenuRVA.HeaderHolder target, View source) {
    this.target = target;

    target.ivLeftMenuHeader = Utils.findRequiredViewAsType(source, R.id.iv_left_menu_header, "field 'ivLeftMenuHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeftMenuRVA.HeaderHolder target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftMenuHeader = null;
  }
}
