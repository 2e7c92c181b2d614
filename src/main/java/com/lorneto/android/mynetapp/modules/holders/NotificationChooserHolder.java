/*
 * Binds one notification category to a row: the switch shows the model's category name and checked
 * state, and each toggle writes the new state back into the bound model. A disabled model leaves
 * the row unclickable and dims it to 40% opacity. onBind must run before the switch can be
 * toggled, since the listener writes into the model it stored.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.NotificationChooserModel;

public class NotificationChooserHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.notification_chooser_switch)
    SwitchCompat notificationSwitch;
    @BindView(R.id.notification_chooser_fl)
    FrameLayout baseLayout;

    private NotificationChooserModel notificationChooserModel;

    public NotificationChooserHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener is attached once per holder, and each change writes into whichever model
        // the latest onBind stored.
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The change is written into the model right away, so the model keeps the state if
                // the row is recycled or scrolled off screen.
                notificationChooserModel.setChecked(isChecked);
            }
        });
    }

    public void onBind(NotificationChooserModel notificationChooserModel) {
        // The model is stored before setChecked below because setChecked fires the listener. That
        // way the echoed value goes to this model, not to the one bound earlier.
        this.notificationChooserModel = notificationChooserModel;
        notificationSwitch.setText(notificationChooserModel.getCategoryName());
        notificationSwitch.setChecked(notificationChooserModel.isChecked());
        // Enabled rows get full opacity. Disabled rows get 0.4 on both the frame and the switch,
        // and setClickable(false) stops taps from toggling.
        if (notificationChooserModel.isEnabled()) {
            notificationSwitch.setClickable(true);
            baseLayout.setAlpha(1f);
            notificationSwitch.setAlpha(1f);
        } else {
            notificationSwitch.setClickable(false);
            baseLayout.setAlpha(0.4f);
            notificationSwitch.setAlpha(0.4f);
        }
    }
}
