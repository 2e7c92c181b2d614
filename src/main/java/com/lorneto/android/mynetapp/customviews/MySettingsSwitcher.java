/*
 * Wraps a single MySwitch row for settings screens and recolours the row, its container and the
 * switch text when dark mode is on; getMySwitch hands the switch to callers.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.push.CommonUtilities;

public class MySettingsSwitcher extends FrameLayout {
    public View view;
    private Context context;
    @BindView(R.id.module_settings_switcher)
    MySwitch mySwitch;

    public MySettingsSwitcher(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public MySettingsSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MySettingsSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MySettingsSwitcher(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        // Inflated without a parent and added afterwards; binding first fills mySwitch from the
        // inflated tree.
        view = inflate(context, R.layout.view_settings_switcher, null);
        ButterKnife.bind(this, view);
        addView(view);

        // Runs after binding because it sets the switch text colour; in light mode the layout's
        // own colours stay.
        if (CommonUtilities.isDarkModeEnabled(context)) {
            setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            view.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(context));
            // The inner container is looked up directly, since it has no bound field.
            view.findViewById(R.id.ly_container).setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            mySwitch.setTextColor(AppUIHelper.getDefaultSideMenuItemTitleTextColor(context));
        }
    }

    public MySwitch getMySwitch() {
        return mySwitch;
    }

}
