/*
 * Hosts a switch view that the model already owns: binding detaches that view from wherever it was
 * and adds it to this row's frame. The row background gets the feed-card color in dark mode, at
 * construction and on each DarkModeChangedEvent. Because the switch lives in the model, the same
 * view moves between holders as rows are recycled.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MySettingsSwitcher;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.SettingsSwitcherModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SettingsSwitcherHolder extends GenericViewHolder {
    @BindView(R.id.fl_settings_switcher)
    FrameLayout frameLayout;

    /**
     * This refers to the model's switch view; the holder doesn't create or own it.
     */
    private MySettingsSwitcher mySettingsSwitcher;
    private Context context;

    public SettingsSwitcherHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            int feedCardBgColor = AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext());
            itemView.setBackgroundColor(feedCardBgColor);
        }
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        // This uses the context stored in the constructor, so it needs no lookup from itemView.
        itemView.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> baseModel, int position) {
        setModel(baseModel.get(position));
    }

    public void setModel(BaseModel item) {
        SettingsSwitcherModel settingsSwitcherModel = (SettingsSwitcherModel) item;
        // A view with a parent can't be added to another ViewGroup; Android throws
        // IllegalStateException. The old parent is therefore cleared first, which also removes any
        // other children it held.
        if (settingsSwitcherModel.mySwitch != null && settingsSwitcherModel.mySwitch.getParent() != null) {
            ((ViewGroup) settingsSwitcherModel.mySwitch.getParent()).removeAllViews();
        }

        // The frame may still hold the switch of the model bound earlier; clearing it leaves
        // exactly one switch in the row.
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }

        mySettingsSwitcher = settingsSwitcherModel.mySwitch;
        frameLayout.addView(mySettingsSwitcher);

        // Dark mode colors both the frame and the switch, because the switch may carry a
        // background set while it was in another row.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            Context context = itemView.getContext();
            int feedCardBgColor = AppUIHelper.getDefaultFeedCardBgColor(context);
            frameLayout.setBackgroundColor(feedCardBgColor);
            mySettingsSwitcher.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
        }
    }
}
