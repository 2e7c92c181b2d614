/*
 * Binds the holder's single FrameLayout from id fl_detail_comment and throws IllegalStateException
 * if that view is absent. unbind clears the field, and a second unbind throws because target is
 * already null.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class DetailCommentHolder_ViewBinding implements Unbinder {
  private DetailCommentHolder target;

  public DetailCommentHolder_ViewBinding(DetailCommentHolder target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_detail_comment, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
