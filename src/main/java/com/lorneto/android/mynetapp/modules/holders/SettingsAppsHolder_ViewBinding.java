/*
 * Connects SettingsAppsHolder to its layout: it finds the icons, title and card by id, routes
 * clicks on the card through a debouncing listener to the holder's onClick, and loads app_name
 * into the holder's appName. unbind clears the fields and removes the click listener, and can run
 * only once.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class SettingsAppsHolder_ViewBinding implements Unbinder {
    private SettingsAppsHolder target;

    /**
     * The card view is kept here so unbind can remove its click listener after the holder's fields
     * are cleared.
     */
    private View cvSettingsAppsView;

    public SettingsAppsHolder_ViewBinding(final SettingsAppsHolder target, View source) {
        this.target = target;

        View view;
        target.ivSettingsAppsIcon = Utils.findRequiredViewAsType(source, R.id.iv_settings_apps_icon, "field 'ivSettingsAppsIcon'", ImageView.class);
        target.tvSettingsAppsTitle = Utils.findRequiredViewAsType(source, R.id.tv_settings_apps_title, "field 'tvSettingsAppsTitle'", MyTextView.class);
        target.ivSettingsAppsIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_settings_apps_icon2, "field 'ivSettingsAppsIcon2'", ImageView.class);
        // The card is looked up with findRequiredView and then castView so that one View reference
        // serves both the field and the click listener. The message names both uses.
        view = Utils.findRequiredView(source, R.id.cv_settings_apps, "field 'cvSettingsApps' and method 'onClick'");
        target.cvSettingsApps = Utils.castView(view, R.id.cv_settings_apps, "field 'cvSettingsApps'", CardView.class);
        cvSettingsAppsView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, so a double tap starts a single action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // The string is read from the source view's resources once, at bind time.
        target.appName = res.getString(R.string.app_name);
    }

    @Override
    public void unbind() {
        SettingsAppsHolder target = this.target;
        // A repeated unbind throws rather than touching the cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSettingsAppsIcon = null;
        target.tvSettingsAppsTitle = null;
        target.ivSettingsAppsIcon2 = null;
        target.cvSettingsApps = null;

        // Removing the listener drops the reference to the target held in the listener's closure.
        cvSettingsAppsView.setOnClickListener(null);
        cvSettingsAppsView = null;
    }
}
