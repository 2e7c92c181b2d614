/*
 * Fills the sub-item holder's icon and subtitle fields from its row view by id, and clears them
 * and its own target on unbind.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class LeftMenuRVA$SubItemHolder_ViewBinding implements Unbinder {
  private LeftMenuRVA.SubItemHolder target;

  public LeftMenuRVA$SubItemHolder_ViewBinding(LeftMenuRVA.SubItemHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the field named in the
    // message.
    target.ivLeftMenuItemSubIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_menu_item_sub_icon, "field 'ivLeftMenuItemSubIcon'", ImageView.class);
    target.tvLeftMenuItemSubSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_left_menu_item_sub_subtitle, "field 'tvLeftMenuItemSubSubtitle'", MyTextView.class);
  }

  @Override
  public void unbind() {
    LeftMenuRVA.SubItemHolder target = this.target;
    // Only the first unbind gets past this check, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftMenuItemSubIcon = null;
    target.tvLeftMenuItemSubSubtitle = null;
  }
}
