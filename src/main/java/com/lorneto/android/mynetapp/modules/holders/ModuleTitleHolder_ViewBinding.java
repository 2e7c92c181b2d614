/*
 * ButterKnife binding for ModuleTitleHolder. The constructor finds both views by id and assigns
 * them to the holder's fields, failing when a view is missing or has the wrong type. unbind clears
 * the fields once and throws IllegalStateException on any later call.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class ModuleTitleHolder_ViewBinding implements Unbinder {
  private ModuleTitleHolder target;

  public ModuleTitleHolder_ViewBinding(ModuleTitleHolder target, View source) {
    this.target = target;

    target.tv_module_title = Utils.findRequiredViewAsType(source, R.id.tv_module_title, "field 'tv_module_title'", MyTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_related_news, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ModuleTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_module_title = null;
    target.relativeLayout = null;
  }
}
