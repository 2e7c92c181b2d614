/*
 * Builds the settings screen as a RecyclerView of section titles and switch rows, and ties each
 * switch to stored settings and push topic subscriptions. onCreateView builds the row list, with a
 * subscription section only for pro users. It sets each switch's starting state before any
 * listener is attached, so those first setChecked calls save nothing. onResume matches the main
 * notification switch to whether the system allows the app's notifications, using
 * isUserNavigatedToDeviceSettings, which the permission dialog sets. The menu icon opens or closes
 * the host activity's drawer.
 */
package com.lorneto.android.mynetapp.fragments;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.customviews.MySettingsSwitcher;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.ModuleTitleModel;
import com.lorneto.android.mynetapp.modules.models.SettingsSimpleTitleModel;
import com.lorneto.android.mynetapp.modules.models.SettingsSwitcherModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.push.PushHelper;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

public class TabAyarlarFragment extends BaseFragment {

    /**
     * Switch views are created in onCreateView and kept as fields so that onViewCreated and
     * onResume can read or change the notification switch later.
     */
    MySettingsSwitcher switcherNotificationMain;
    MySettingsSwitcher switcherNotificationMagazine;
    MySettingsSwitcher switcherNotificationSport;
    MySettingsSwitcher switcherNotificationFinance;
    MySettingsSwitcher switcherNotificationWeather;
    MySettingsSwitcher switcherVideoAutoPlay;


    /**
     * Set true only when the user picks "Ayarlar" in the permission dialog. onResume uses it once
     * to turn the main switch back on if notifications are now allowed, then clears it.
     */
    boolean isUserNavigatedToDeviceSettings = false;
    public static final String KEY_NOTIFICATION_SETTINGS = "notification_settings";
    /**
     * Looked up from the activity, so it is null when the host layout has no drawer; onClick
     * checks for that.
     */
    private DrawerLayout drawerLayout;
    @BindView(R.id.toolbar_ayarlar)
    MyToolbar toolbarAyarlar;
    @BindView(R.id.rv_settings_apps)
    RecyclerView recyclerView;
    @BindView(R.id.iv_ayarlar_menu)
    ImageView ivAyarlarMenu;
    @BindView(R.id.tv_ayarlar_title)
    TextView tv_ayarlar_title;
    MySettingsSwitcher switcherDarkMode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab_ayarlar, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The drawer belongs to the host activity's layout rather than this fragment's view, so
        // the lookup goes through getActivity().
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        ModulesRVA rva = new ModulesRVA();

        boolean isNotificationEnabled = SettingsDataStorage.getInstance().isNotificationEnabled();
        boolean isVideoAutoPlayEnabled = SettingsDataStorage.getInstance().isVideoAutoPlayEnabled(mContext);

        ArrayList<BaseModel> modulesList = new ArrayList<>();

        // Row order follows add order. For a pro user: pro title, manage_subs row, notification
        // title, main switch, weather switch, video title, video switch, night-mode title,
        // night-mode switch, version row.
        if (SubsManager.isProUser()) {
            modulesList.add(getSettingsTitle("Mynet Pro Ayarları"));
            modulesList.add(new SettingsSimpleTitleModel("manage_subs"));
        }

        modulesList.add(getSettingsTitle("Bildirim Ayarları"));

        switcherNotificationMain = new MySettingsSwitcher(mContext);
        switcherNotificationMain.getMySwitch().setText("Bildirimler");
        modulesList.add(new SettingsSwitcherModel(switcherNotificationMain));

        switcherNotificationWeather = new MySettingsSwitcher(mContext);
        switcherNotificationWeather.getMySwitch().setText("Hava Durumu Bildirimleri");
        modulesList.add(new SettingsSwitcherModel(switcherNotificationWeather));


        // These two switches are created here but added after their section titles below, because
        // the list order decides where each row appears.
        switcherVideoAutoPlay = new MySettingsSwitcher(mContext);
        switcherVideoAutoPlay.getMySwitch().setText("Otomatik Video Oynatımı");
        switcherDarkMode = new MySettingsSwitcher(mContext);
        switcherDarkMode.getMySwitch().setText("Gece Modu");

        modulesList.add(getSettingsTitle("Video Ayarları"));
        modulesList.add(new SettingsSwitcherModel(switcherVideoAutoPlay));

        modulesList.add(getSettingsTitle("Gece Modu"));
        modulesList.add(new SettingsSwitcherModel(switcherDarkMode));

        // The version row is a plain ModuleTitleModel. The click handler below finds it by its
        // "Versiyon" prefix, so that prefix must stay at the start of this text.
        modulesList.add(getVersionInfo("Versiyon : 4.188"));

        // lastTimeMs and clickCount belong to this listener instance, so the tap counter starts
        // from zero each time the view is created.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            private long lastTimeMs = 0L;
            private int clickCount = 0;

            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Rows are found by position in the adapter set further down. This relies on that
                // adapter holding modulesList in the same order.
                ModulesRVA adapter = (ModulesRVA) recyclerView.getAdapter();
                BaseModel model = adapter.getItemByPosition(position);

                if (model instanceof SettingsSimpleTitleModel) {
                    if ("manage_subs".equalsIgnoreCase(((SettingsSimpleTitleModel) model).id)) {
                        String subsManagementUrl = SubsManager.getInstance().getSubsManagementUrl();

                        // If the subscription manager has no URL, or an empty one, the URL from
                        // the string resource is opened instead.
                        if (subsManagementUrl == null || subsManagementUrl.isEmpty()) {
                            subsManagementUrl = getString(R.string.subs_subscription_manage_subs_url);
                        }

                        Utils.openUrlInChrome(getContext(), subsManagementUrl);
                    }
                } else if (model instanceof ModuleTitleModel) {
                    // Seven quick taps on the version row copy device info to the clipboard
                    if (((ModuleTitleModel) model).text.startsWith("Versiyon")) {
                        long now = System.currentTimeMillis();
                        // A tap counts if it is the first of a run (lastTimeMs is 0) or comes less
                        // than 500 ms after the last counted tap. For example, taps at 0, 300 and
                        // 650 ms all count. A tap 500 ms or more after the last one only resets
                        // the counter and is not counted, so the next tap starts a new run.
                        if (this.lastTimeMs == 0L || now - this.lastTimeMs < 500L) {
                            this.lastTimeMs = now;

                            ++this.clickCount;

                            // The copy happens only when the count equals 7. Taps 8 and later in
                            // the same quick run copy nothing until a slow tap resets the counter.
                            if (this.clickCount == 7) {
                                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                // The copied text joins the device id with the push token read
                                // from the named shared-preferences file.
                                ClipData deviceInfo = ClipData.newPlainText("mynet_device_info", "Device Id: " + DeviceUtils.getDeviceId(v.getContext()) + "\nPush Token: " + CommonUtilities.getStringFromSharedPrefs(MynetHaberApp.getMynetApp(), "MynetHaberAndroidDefaultPrefFileName", "push_token"));
                                // If the clipboard service is unavailable, nothing is copied and
                                // no toast is shown.
                                if (cm != null) {
                                    cm.setPrimaryClip(deviceInfo);
                                    Toast.makeText(v.getContext(), "¯\\_(ツ)_/¯", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            this.lastTimeMs = 0L;
                            this.clickCount = 0;
                        }
                    }
                }
            }
        });


        rva.addList(modulesList);
        recyclerView.setAdapter(rva);

        // These calls come before the listeners are attached below, so loading the stored values
        // does not write them back or change subscriptions.
        switcherNotificationMain.getMySwitch().setChecked(isNotificationEnabled);
        switcherVideoAutoPlay.getMySwitch().setChecked(isVideoAutoPlayEnabled);
        switcherNotificationWeather.getMySwitch().setChecked(CommonUtilities.isWeatherNotificationShouldShow());
        switcherDarkMode.getMySwitch().setChecked(CommonUtilities.isDarkModeEnabled(getContext()));



        switcherNotificationWeather.getMySwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Each change updates the weather push topic subscription and stores the new flag.
                PushHelper.subscribeToWeatherTopic(isChecked);
                CommonUtilities.setWeatherNotificationShouldShow(isChecked);

            }
        });
        switcherNotificationMain.getMySwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning notifications on checks whether the system allows this app's
                // notifications. If it doesn't, a dialog is shown. The dialog does not block, so
                // the code below still stores true right away.
                if (isChecked) {
                    setCategorySwitchesEnabled(true);
                    boolean isNotificationsEnabled = NotificationManagerCompat.from(buttonView.getContext()).areNotificationsEnabled();

                    if (!isNotificationsEnabled) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(buttonView.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                        AlertDialog dialog = builder.setTitle("Bildirimler")
                                .setCancelable(true)
                                .setMessage("Bildirimleri alabilmek için Ayarlar > Uygulamalar > Bildirimler ekranından uygulamaya izin veriniz.")
                                .setPositiveButton("Ayarlar", (dialog1, which) -> {
                                    // After opening the device settings, the switch is unchecked.
                                    // That runs this listener again with false, which stores
                                    // disabled and resubscribes. Only then is the flag set, so
                                    // onResume can turn the switch back on after the user returns.
                                    DeviceUtils.goToNotificationSettings(buttonView.getContext());
                                    dialog1.dismiss();
                                    switcherNotificationMain.getMySwitch().setChecked(false);
                                    isUserNavigatedToDeviceSettings = true;
                                })
                                .setNegativeButton("İptal", (dialog1, which) -> {
                                    // Cancel only closes the dialog. The switch stays checked and
                                    // enabled has already been stored.
                                    dialog1.dismiss();
                                }).create();
                        dialog.show();

                    } else {
                        // Clears the static flag on PrincipalActivity, but only when the switch is
                        // turned on and the system already allows notifications.
                        if (PrincipalActivity.isInAppMessagingActionClicked)
                        {
                            PrincipalActivity.isInAppMessagingActionClicked = false;
                        }
                    }
                } else {
                    setCategorySwitchesEnabled(false);
                }


                // Runs for both on and off. It comes after any dialog is shown and before the
                // topic subscriptions are refreshed.
                SettingsDataStorage.getInstance().setNotificationEnabled(isChecked);

                PushHelper.subscribeToFirebaseTopics();
            }
        });

        switcherVideoAutoPlay.getMySwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SettingsDataStorage.getInstance().setVideoAutoPlayEnabled(mContext, isChecked);
            }
        });
        switcherDarkMode.getMySwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The new night-mode value is stored first. 500 ms later the activity is restarted
                // through PrincipalActivity so that the screens are rebuilt with it.
                CommonUtilities.setDarkModeEnabled(getContext(), isChecked);

                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        PrincipalActivity.restartActivity(getActivity());
                    }
                }, 500L);
            }
        });

        // Night-mode colors are applied once, when the view is built. Any change to the switch
        // restarts the activity, which rebuilds this view with the other colors.
        if (CommonUtilities.isDarkModeEnabled(getContext()))
        {
            recyclerView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext()));
            toolbarAyarlar.setBackgroundColor(Color.BLACK);
            ivAyarlarMenu.setImageResource(R.drawable.menu_white);
            tv_ayarlar_title.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(getContext()));
        }





        return view;
    }


    private void setCategorySwitchesEnabled(boolean isEnabled) {


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs after onCreateView, so the switch already exists and shows the stored
        // notification state.
        if (switcherNotificationMain.getMySwitch().isChecked()) {
            setCategorySwitchesEnabled(true);
        } else {
            setCategorySwitchesEnabled(false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so blocking notifications in system settings while away is
        // caught when the user comes back.
        boolean isNotificationsEnabled = NotificationManagerCompat.from(MynetHaberApp.getMynetApp()).areNotificationsEnabled();

        if (!isNotificationsEnabled) {
            // If the switch was checked, unchecking it runs the listener, which stores disabled
            // and refreshes the topics. If it was already off, nothing fires.
            switcherNotificationMain.getMySwitch().setChecked(false);
        } else {
            // The switch is turned back on automatically only after the dialog route. Its listener
            // then stores enabled, and the flag is cleared so this happens once.
            if (isUserNavigatedToDeviceSettings) {
                switcherNotificationMain.getMySwitch().setChecked(true);
                isUserNavigatedToDeviceSettings = false;
            }

        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Builds a section title row: bold, 18 dp text, with text and background colors chosen by the
     * stored night-mode setting.
     */
    public ModuleTitleModel getSettingsTitle(String title) {

        boolean isNightModeOn = CommonUtilities.isDarkModeEnabled(this.getContext());


        ModuleTitleModel titleModel = new ModuleTitleModel(title);
        titleModel.textColor = isNightModeOn?"#ffffff":"#ff5c6066";
        titleModel.isBold = true;
        titleModel.backgroundColor = isNightModeOn? "#303030":"#ffebebeb";
        titleModel.textSizeDp = 18;

        return titleModel;
    }

    /**
     * Same colors and bold style as getSettingsTitle, but with 12 dp text for the version row.
     */
    public ModuleTitleModel getVersionInfo(String versionInfo) {

        boolean isNightModeOn = CommonUtilities.isDarkModeEnabled(this.getContext());


        ModuleTitleModel titleModel = new ModuleTitleModel(versionInfo);
        titleModel.textColor = isNightModeOn?"#ffffff":"#ff5c6066";
        titleModel.isBold = true;
        titleModel.backgroundColor = isNightModeOn? "#303030":"#ffebebeb";
        titleModel.textSizeDp = 12;

        return titleModel;
    }



    /**
     * Called through the ButterKnife binding when the menu icon is clicked. Does nothing without a
     * drawer; otherwise it closes the start-edge drawer if it is open and opens it if it is
     * closed.
     */
    @OnClick(R.id.iv_ayarlar_menu)
    public void onClick() {
        if (drawerLayout==null)
        {
            return;
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
