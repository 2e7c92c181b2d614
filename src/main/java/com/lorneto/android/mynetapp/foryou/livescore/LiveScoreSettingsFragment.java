/*
 * Builds the live score settings screen from the activity-scoped LiveScoreViewModel. It creates
 * one switch row per notification setting, two header cards that open the favorite teams and
 * favorite matches screens, and a save button. Each row carries its setting id as a view tag, and
 * both the save handler and refreshNotificationViewStates use that tag to map a switch back to its
 * setting. Switch states come from notificationSettingPermittedEntities when the rows are built,
 * again on every resume, and after a save. Saving joins the checked ids into a comma-separated
 * string, sends it through updateNotificationSettings, and shows a progress HUD until the callback
 * arrives.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreNotificationSettingEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveScoreSettingsFragment extends Fragment {

    /**
     * Obtained from LiveScoreActivity rather than this fragment, so it is shared with the other
     * live score screens and keeps the data they requested.
     */
    LiveScoreViewModel viewModel;
    /**
     * Holds the inflated setting rows; the save handler and refreshNotificationViewStates walk its
     * children.
     */
    LinearLayout layoutContainer;
    KProgressHUD kProgressHUD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_score_settings, container, false);
        layoutContainer = view.findViewById(R.id.ll_container);

        TrackingHelper.getInstance().sendFirebaseAllScreenViewEvent("Canlı Skor : Ayarlar");

        // The cast requires this fragment to be hosted in LiveScoreActivity.
        viewModel = new ViewModelProvider((LiveScoreActivity) view.getContext()).get(LiveScoreViewModel.class);

        // Dark mode is applied in code: header cards are tinted black, and header text, arrows and
        // the save label are turned white.
        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            view.findViewById(R.id.mcv_favorite_teams_header).setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
            ((TextView) view.findViewById(R.id.txt_favorite_teams_header)).setTextColor(Color.WHITE);
            ((ImageView) view.findViewById(R.id.img_favorite_teams_header_arrow)).setColorFilter(Color.WHITE);
            view.findViewById(R.id.mcv_favorite_matches_header).setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
            ((TextView) view.findViewById(R.id.txt_favorite_matches_header)).setTextColor(Color.WHITE);
            ((ImageView) view.findViewById(R.id.img_favorite_matches_header_arrow)).setColorFilter(Color.WHITE);
            ((TextView) view.findViewById(R.id.txt_notifications)).setTextColor(Color.WHITE);
            ((TextView) view.findViewById(R.id.txt_live_score_notification_settings_save)).setTextColor(Color.WHITE);
        }

        // The settings list must already be loaded when the view is created, because a null
        // getValue() would make this loop throw. Each setting yields one row, inflated without
        // attaching and added at the end of the iteration.
        for (LiveScoreNotificationSettingEntity notificationSetting : viewModel.notificationSettingMutableLiveData.getValue()) {
            View settingsView = getLayoutInflater().inflate(R.layout.item_live_score_notification_settings, layoutContainer, false);
            TextView settingsTitle = settingsView.findViewById(R.id.txt_live_score_notification_setting_title);
            settingsTitle.setText(notificationSetting.name);
            // The tag is the only link from a row back to its setting id; the save handler reads
            // it with toString() and refreshNotificationViewStates casts it to int.
            settingsView.setTag(notificationSetting.id);
            SwitchMaterial settingsSwitch = settingsView.findViewById(R.id.switch_live_score_notification_setting);

            if (CommonUtilities.isDarkModeEnabled(getContext())) {
                settingsView.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
                settingsTitle.setTextColor(Color.WHITE);
            }

            // A switch is turned on only if some permitted entity has the same id; rows with no
            // match keep the state the inflated layout defines.
            for (LiveScoreNotificationSettingEntity checkedSetting : viewModel.notificationSettingPermittedEntities) {
                if (checkedSetting.id == notificationSetting.id) {
                    settingsSwitch.setChecked(true);
                }
            }
            layoutContainer.addView(settingsView);
        }
            kProgressHUD = KProgressHUD.create(view.getContext());

            view.findViewById(R.id.txt_live_score_notification_settings_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    kProgressHUD.show();
                    StringBuilder commaSeparatedList = new StringBuilder();
                    // Example: with rows tagged 3, 5 and 7 and only 3 and 7 switched on, this
                    // builds "3,7,", and the trailing comma is removed below to give "3,7".
                    for (int i = 0; i < layoutContainer.getChildCount(); i++) {
                        // Children without a tag are skipped, so only rows added by the settings
                        // loop are read.
                        if (layoutContainer.getChildAt(i).getTag() != null) {
                            if (((SwitchMaterial) layoutContainer.getChildAt(i).findViewById(R.id.switch_live_score_notification_setting)).isChecked()) {
                                commaSeparatedList.append(layoutContainer.getChildAt(i).getTag().toString());
                                commaSeparatedList.append(",");
                            }
                        }
                    }

                    // When no switch is on the builder stays empty, nothing is deleted, and an
                    // empty string is sent.
                    if (commaSeparatedList.length() > 0) {
                        commaSeparatedList.deleteCharAt(commaSeparatedList.length() - 1);
                    }

                    viewModel.updateNotificationSettings(commaSeparatedList.toString(), new Callback<ArrayList<LiveScoreNotificationSettingEntity>>() {
                        @Override
                        public void onResponse(Call<ArrayList<LiveScoreNotificationSettingEntity>> call, Response<ArrayList<LiveScoreNotificationSettingEntity>> response) {
                            try {
                                // The HUD is dismissed before the result is checked, so it goes
                                // away on both success and error responses.
                                kProgressHUD.dismiss();
                                // A non-successful response only shows the error toast; the
                                // switches stay as the user set them.
                                if (!response.isSuccessful()) {
                                    Toast.makeText(MynetHaberApp.getMynetApp().getApplicationContext(), "Bildirim ayarlarınız kaydedilirken bir sorun oluştu..", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Toast.makeText(MynetHaberApp.getMynetApp().getApplicationContext(), "Bildirim ayarlarınız başarıyla kaydedilmiştir.", Toast.LENGTH_LONG).show();
                                // The switches are reset from notificationSettingPermittedEntities
                                // so they show what the view model holds after the update.
                                refreshNotificationViewStates();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MynetHaberApp.getMynetApp().getApplicationContext(), "Bildirim ayarlarınız kaydedilirken bir sorun oluştu..", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ArrayList<LiveScoreNotificationSettingEntity>> call, Throwable t) {
                            try {
                                kProgressHUD.dismiss();
                                Toast.makeText(MynetHaberApp.getMynetApp().getApplicationContext(), "Bildirim ayarlarınız kaydedilirken bir sorun oluştu..", Toast.LENGTH_LONG).show();
                                // On a transport failure the switches are reset to the view
                                // model's permitted list, which discards toggles that the list
                                // does not contain.
                                refreshNotificationViewStates();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            view.findViewById(R.id.mcv_favorite_teams_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavHostFragment.findNavController(LiveScoreSettingsFragment.this).navigate(R.id.action_liveScoreMainFragment_to_liveScoreFavoriteTeamsFragment);
                }
            });

            view.findViewById(R.id.mcv_favorite_matches_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavHostFragment.findNavController(LiveScoreSettingsFragment.this).navigate(R.id.action_liveScoreMainFragment_to_liveScoreFavoriteMatchesFragment);
                }
            });

        return view;
    }

    /**
     * Turns every tagged row's switch off, then turns it back on if the row's id appears in
     * notificationSettingPermittedEntities. Resetting first is what lets a setting that was
     * dropped from the permitted list show as off. The cast expects the tag to hold the integer id
     * stored when the row was built.
     */
    public void refreshNotificationViewStates() {
        for (int i = 0; i < layoutContainer.getChildCount(); i++) {
            if (layoutContainer.getChildAt(i).getTag() != null) {
                SwitchMaterial switchMaterial = ((SwitchMaterial) layoutContainer.getChildAt(i).findViewById(R.id.switch_live_score_notification_setting));
                switchMaterial.setChecked(false);
                for (LiveScoreNotificationSettingEntity entity : viewModel.notificationSettingPermittedEntities) {
                    if ((int) (layoutContainer.getChildAt(i).getTag()) == entity.id) {
                        switchMaterial.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Re-syncs the switches on return, for example from the favorites screens, because the shared
     * view model's permitted list may have changed in the meantime.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshNotificationViewStates();
    }
}
