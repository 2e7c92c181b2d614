/*
 * Sets the one switch field of MySettingsSwitcher by id and clears it on a single unbind.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class MySettingsSwitcher_ViewBinding implements Unbinder {
  private MySettingsSwitcher target;

  public MySettingsSwitcher_ViewBinding(MySettingsSwitcher target) {
    this(target, target);
  }

  public MySettingsSwitcher_ViewBinding(MySettingsSwitcher target, View source) {
    this.target = target;

    target.mySwitch = Utils.findRequiredViewAsType(source, R.id.module_settings_switcher, "field 'mySwitch'", MySwitch.class);
  }

  @Override
  public void unbind() {
    MySettingsSwitcher target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySwitch = null;
  }
}
