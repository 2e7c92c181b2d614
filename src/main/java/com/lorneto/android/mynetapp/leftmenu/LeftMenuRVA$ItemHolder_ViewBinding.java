/*
 * Fills the item holder's icon, title and edit-label fields from its row view by id, and on unbind
 * nulls those three fields and its own target.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class LeftMenuRVA$ItemHolder_ViewBinding implements Unbinder {
  private LeftMenuRVA.ItemHolder target;

  public LeftMenuRVA$ItemHolder_ViewBinding(LeftMenuRVA.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the constructor
    // stops at the first field that does not match.
    target.ivLeftMenuItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_menu_item_icon, "field 'ivLeftMenuItemIcon'", ImageView.class);
    target.tvLeftMenuItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_menu_item_title, "field 'tvLeftMenuItemTitle'", MyTextView.class);
    target.tvLeftMenuItemEdit = Utils.findRequiredViewAsType(source, R.id.tv_left_menu_item_edit, "field 'tvLeftMenuItemEdit'", MyTextView.class);
  }

  @Override
  public void unbind() {
    LeftMenuRVA.ItemHolder target = this.target;
    // Any unbind after the first throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftMenuItemIcon = null;
    target.tvLeftMenuItemTitle = null;
    target.tvLeftMenuItemEdit = null;
  }
}
