/*
 * A settings section header whose content comes entirely from its layout: it binds no data and
 * only recolors itself. The item background, card background and title text get the collection,
 * feed-card and side-menu colors from AppUIHelper. This happens in the constructor when dark mode
 * is already on, and again on each DarkModeChangedEvent.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SettingsSimpleTitleHolder extends GenericViewHolder {
    public SettingsSimpleTitleHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        // Constructor recoloring runs only in dark mode; later mode changes come through
        // messageReceived.
        if (CommonUtilities.isDarkModeEnabled(context)) {
            int feedCardBgColor = AppUIHelper.getDefaultFeedCardBgColor(context);
            int collectionViewBgColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(context);
            int itemTitleTextColor = AppUIHelper.getDefaultSideMenuItemTitleTextColor(context);
            itemView.setBackgroundColor(collectionViewBgColor);
            ((CardView) itemView.findViewById(R.id.cv_settings_apps)).setCardBackgroundColor(feedCardBgColor);
            ((TextView) itemView.findViewById(R.id.tv_title)).setTextColor(itemTitleTextColor);
        }
    }

    /**
     * The three colors are read again from AppUIHelper on each event, so the header follows the
     * mode in effect after the change. The views are looked up by id each time instead of being
     * cached.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        Context context = itemView.getContext();
        int feedCardBgColor = AppUIHelper.getDefaultFeedCardBgColor(context);
        int collectionViewBgColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(context);
        int itemTitleTextColor = AppUIHelper.getDefaultSideMenuItemTitleTextColor(context);
        itemView.setBackgroundColor(collectionViewBgColor);
        ((CardView) itemView.findViewById(R.id.cv_settings_apps)).setCardBackgroundColor(feedCardBgColor);
        ((TextView) itemView.findViewById(R.id.tv_title)).setTextColor(itemTitleTextColor);
    }

    /**
     * Nothing depends on position, so binding leaves the header unchanged.
     */
    @Override
    public void setDataOnView(ArrayList<BaseModel> baseModel, int position) {

    }
}
