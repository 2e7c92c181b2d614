/*
 * Shows one reading page for a section and sign. When its view is created, it asks DataAPI through
 * Retrofit for the text at a URL built from the config, then renders that text as HTML. A
 * daily-reminder switch saves its state in ForYouDataStorage and either schedules or cancels
 * tagged daily work. Each change is broadcast on the bus after a delay so sibling pages can update
 * their switches. isFromEvent stops a change made by an event from being saved, rescheduled or
 * broadcast again.
 */
package com.lorneto.android.mynetapp.foryou.astrology;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.WorkManager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AstrologyPagerItemFragment extends BaseFragment {
    private static final String PARAM_TYPE = "param_type";
    private static final String SIGN_ID = "sign_id";

    SwitchMaterial reminderSwitch;
    TextView astrologyDetailTextView;

    AstrologyPagerItemType type;
    int signId;

    /**
     * Set just before an event-driven setChecked so the listener skips that one change and clears
     * the flag.
     */
    boolean isFromEvent = false;

    public static AstrologyPagerItemFragment newInstance(AstrologyPagerItemType astrologyPagerItemType, int signId) {
        Bundle args = new Bundle();
        args.putSerializable(PARAM_TYPE, astrologyPagerItemType);
        args.putInt(SIGN_ID, signId);

        AstrologyPagerItemFragment fragment = new AstrologyPagerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = (AstrologyPagerItemType) getArguments().getSerializable(PARAM_TYPE);
            // A missing sign falls back to 1. The type is null if the argument is missing, and
            // getApiUrlForExistingType reads its section.
            signId = getArguments().getInt(SIGN_ID, 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_astrology_pager_item, container, false);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        astrologyDetailTextView = view.findViewById(R.id.txt_astrology_item_detail);

        reminderSwitch = view.findViewById(R.id.switch_astrology_daily_reminder);
        // The saved state is applied before the listener is attached, so this initial setChecked
        // does not trigger scheduling or a broadcast.
        reminderSwitch.setChecked(ForYouDataStorage.getInstance().isAstrologyReminderEnabled());

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);

        Call<JsonObject> call = dataAPI.getAstrologySignDetails(getApiUrlForExistingType());

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    // Reads "horoscope_text" when the body has it and "content_text" otherwise.
                    JsonElement jsonElement = response.body().get("horoscope_text") != null ? response.body().get("horoscope_text") : response.body().get("content_text");
                    String responseText = jsonElement.getAsString();
                    if (astrologyDetailTextView != null) {
                        astrologyDetailTextView.setText(Html.fromHtml(responseText));
                    }
                }
            }

            // On failure the detail text is left as it was.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

        reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isFromEvent) {
                    isFromEvent = false;
                    return;
                }

                // The page that posts this event also receives it. Its switch already matches the
                // event, so onReminderCheckChangedEventReceived returns early there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BusProvider.getInstance().post(new AstrologyReminderCheckChangedEvent(isChecked));
                    }
                }, 1000);

                ForYouDataStorage.getInstance().setAstrologyReminderEnabled(isChecked);

                if (isChecked) {
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("notification_setup",
                            "Astroloji", getSelectedSignName().toLowerCase(), "Astroloji - " + getSelectedSignName() + " - Astroloji bilgisi cebinize gelsin");
                    // Uses the same tag as the cancel call in the else branch, so turning the
                    // switch off removes what turning it on scheduled.
                    Utils.scheduleDailyWork(9, 30, "astroloji_bildirim");
                } else {
                    WorkManager.getInstance(MynetHaberApp.getMynetApp()).cancelAllWorkByTag("astroloji_bildirim");
                }
            }
        });
    }

    /**
     * Returns "" when the fragment is not attached or signId is out of range; signId 0 gives index
     * -1 and so "". This keeps the toLowerCase call in the tracking event from receiving null.
     */
    private String getSelectedSignName() {
        if (!isAdded()) {
            return "";
        }

        String[] signNames = getResources().getStringArray(R.array.for_you_astrology_sign_names);
        int signIndex = signId - 1;

        if (signIndex >= 0 && signIndex < signNames.length) {
            return signNames[signIndex];
        } else {
            return "";
        }
    }

    @Subscribe
    public void onReminderCheckChangedEventReceived(AstrologyReminderCheckChangedEvent astrologyReminderCheckChangedEvent) {
        // Returning early here matters. A setChecked with an unchanged value does not fire the
        // listener, so setting isFromEvent would leave it stuck and swallow the user's next real
        // toggle.
        if (reminderSwitch.isChecked() == astrologyReminderCheckChangedEvent.isChecked) {
            return;
        }
        isFromEvent = true;
        reminderSwitch.setChecked(astrologyReminderCheckChangedEvent.isChecked);
    }

    /**
     * Example: section daily and sign 3 give "...?act=json&section=daily&sign=3".
     */
    private String getApiUrlForExistingType() {
        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        // The default base URL is used when there is no config or its astrology URL is empty.
        HttpUrl tempHttpUrl = HttpUrl.parse("https://astrology.example/site/api/index?act=json");
        if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.astrology.url)) {
            tempHttpUrl = HttpUrl.parse(configEntity.sections.for_you.astrology.url);
            // A configured URL gets act=json added here, while the default already has it.
            tempHttpUrl = tempHttpUrl.newBuilder().addQueryParameter("act", "json").build();
        }

        // Adds section then sign, as in the example above, and returns the result as a string.
        return tempHttpUrl.newBuilder().addQueryParameter("section", type.section).addQueryParameter("sign", String.valueOf(signId)).build().toString();
    }

    /**
     * Each page type carries the section value sent as the "section" query parameter.
     */
    public enum AstrologyPagerItemType {
        TODAY("daily"),
        WEEKLY("weekly_astro_analysis"),
        MONTHLY("montly_astro_analysis"),
        YEARLY("yearly_astro_analysis");

        String section;

        AstrologyPagerItemType(String section) {
            this.section = section;
        }
    }

    /**
     * Bus payload carrying the new switch state, so every subscribed page can match it.
     */
    public static class AstrologyReminderCheckChangedEvent {
        public boolean isChecked;

        public AstrologyReminderCheckChangedEvent(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
