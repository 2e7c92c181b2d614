/*
 * Connects SettingsSwitcherHolder to its layout by finding the frame by id and assigning it to the
 * holder's field. unbind clears that field, and can run only once.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class SettingsSwitcherHolder_ViewBinding implements Unbinder {
    private SettingsSwitcherHolder target;

    public SettingsSwitcherHolder_ViewBinding(SettingsSwitcherHolder target, View source) {
        this.target = target;

        // This throws if the layout has no FrameLayout with fl_settings_switcher.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_settings_switcher, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SettingsSwitcherHolder target = this.target;
        // A second unbind throws because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
    }
}
