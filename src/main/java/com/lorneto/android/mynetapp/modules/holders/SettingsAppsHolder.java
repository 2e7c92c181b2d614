/*
 * Shows one entry from the config's list of Android apps as a settings card, and acts when the
 * card is clicked. setModel stores the app entry and shows its display name; the click handler
 * then reads the stored entry's app_id to pick an action: a feedback email with device details, a
 * share of the store link, or the store page for that id. Dark-mode colors are applied in the
 * constructor and again when a DarkModeChangedEvent arrives.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.SettingsAppsModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SettingsAppsHolder extends GenericViewHolder {

    @BindView(R.id.iv_settings_apps_icon)
    ImageView ivSettingsAppsIcon;
    @BindView(R.id.tv_settings_apps_title)
    MyTextView tvSettingsAppsTitle;
    @BindView(R.id.iv_settings_apps_icon2)
    ImageView ivSettingsAppsIcon2;
    @BindView(R.id.cv_settings_apps)
    CardView cvSettingsApps;

    /**
     * ButterKnife fills this from R.string.app_name at bind time; it is used as the share title.
     */
    @BindString(R.string.app_name)
    String appName;
    /**
     * Set by setModel; onClick dereferences it, so a model must be bound before the card can be
     * clicked.
     */
    private ConfigEntity.AppsEntity.AndroidAppsEntity item;

    /**
     * Kept from the item view so the click actions can start email, share or store intents.
     */
    private Context context;

    public SettingsAppsHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        // The constructor sets dark colors only if dark mode is already on; the event handler
        // below covers later switches.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            Context context = itemView.getContext();
            int itemTitleTextColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            int feedCardBgColor = AppUIHelper.getDefaultFeedCardBgColor(context);
            itemView.setBackgroundColor(feedCardBgColor);
            tvSettingsAppsTitle.setTextColor(itemTitleTextColor);
        }
    }

    /**
     * Otto calls this on every DarkModeChangedEvent posted to a bus the holder is registered on.
     * The AppUIHelper defaults are read again on each event, so the colors match the mode in
     * effect after the change.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        Context context = itemView.getContext();
        int itemTitleTextColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        int feedCardBgColor = AppUIHelper.getDefaultFeedCardBgColor(context);
        itemView.setBackgroundColor(feedCardBgColor);
        tvSettingsAppsTitle.setTextColor(itemTitleTextColor);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> baseModel, int position) {
        setModel(baseModel.get(position));
    }

    /**
     * The item must be a SettingsAppsModel; the cast throws otherwise.
     */
    public void setModel(BaseModel item) {
        SettingsAppsModel settingsAppsModel = (SettingsAppsModel) item;
        this.item = settingsAppsModel.getItemsEntity();
        tvSettingsAppsTitle.setText(this.item.display_name);
    }

    @OnClick(R.id.cv_settings_apps)
    public void onClick() {
        // Builds a footer with a fixed app version string, Consts.card_id, the SDK level and the
        // device name. Only the email branch uses it.
        String deviceInformation = "Uygulama versiyonu: 4.188 (686." + Consts.card_id + ")"
                + "\nAndroid versiyonu: " + Build.VERSION.SDK_INT + "\nCihaz modeli: " + Utils.getDeviceName();

        // app_id picks the action. "bizeyazin" opens an email with the device details below a
        // separator line, "paylas" shares the Play Store link under appName, and any other id is
        // passed to openGooglePlay as a package to open.
        if (item.app_id.equals("bizeyazin")) {
            ShareContent.shareEmail(context, "mobil@newsportal.example",
                    "Newsportal Android uygulaması hakkında", "\n\n\n____________________________\n" + deviceInformation);
        } else if (item.app_id.equals("paylas"))
            ShareContent.share(context, appName, "https://play.google.com/store/apps/details?id=com.lorneto.android.mynetapp");
        else {
            Utils.openGooglePlay(context, item.app_id);
        }
    }
}
