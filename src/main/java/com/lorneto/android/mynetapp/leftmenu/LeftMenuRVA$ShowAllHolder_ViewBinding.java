/*
 * Fills the show-all holder's icon and title fields from its row view by id, and clears them and
 * its own target on unbind.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class LeftMenuRVA$ShowAllHolder_ViewBinding implements Unbinder {
  private LeftMenuRVA.ShowAllHolder target;

  public LeftMenuRVA$ShowAllHolder_ViewBinding(LeftMenuRVA.ShowAllHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, which stops
    // construction early.
    target.ivLeftMenuShowAllIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_menu_show_all_icon, "field 'ivLeftMenuShowAllIcon'", ImageView.class);
    target.tvLeftMenuShowAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_menu_show_all_title, "field 'tvLeftMenuShowAllTitle'", MyTextView.class);
  }

  @Override
  public void unbind() {
    LeftMenuRVA.ShowAllHolder target = this.target;
    // After the first unbind the target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftMenuShowAllIcon = null;
    target.tvLeftMenuShowAllTitle = null;
  }
}
