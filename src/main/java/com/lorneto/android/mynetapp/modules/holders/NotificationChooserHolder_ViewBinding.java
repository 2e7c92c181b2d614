/*
 * Connects NotificationChooserHolder to its layout: it finds the switch and frame by id and
 * assigns them to the holder's fields, and unbind clears them again. A binding can be unbound only
 * once.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class NotificationChooserHolder_ViewBinding implements Unbinder {
    private NotificationChooserHolder target;

    public NotificationChooserHolder_ViewBinding(NotificationChooserHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type; the quoted field name goes into that error message.
        target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_chooser_switch, "field 'notificationSwitch'", SwitchCompat.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.notification_chooser_fl, "field 'baseLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NotificationChooserHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationSwitch = null;
        target.baseLayout = null;
    }
}
