/*
 * Hosts the live score screen. onCreate sets up the toolbar and pin header, may open a linked news
 * page, and restores the pin state passed in the intent. Otto @Subscribe handlers respond to
 * close-all and share events. Back presses read the main fragment's static selectedTabPosition to
 * choose between posting an ActivityBack event and finishing. onDestroy compares the header's pin
 * state with the value read at creation and posts a ForYouItemPinStateChangedEvent for "livescore"
 * only when the two differ.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.otto.ActivityBack;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DetailShareEvent;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.squareup.otto.Subscribe;

public class LiveScoreActivity extends BaseActivity {
    MyToolbarIconic toolbar;
    ForYouTitleHeader forYouTitleHeader;
    /**
     * Pin state read from the isPinned extra at creation; onDestroy compares the header against it
     * to detect a change.
     */
    boolean isPinned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_score);

        toolbar = findViewById(R.id.toolbar_activity_live_score);
        forYouTitleHeader = findViewById(R.id.fyth_live_score_header);

        setSupportActionBar(toolbar);

        // Of the toolbar controls set here, only share is made visible.
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.VISIBLE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        toolbar.setMenuVisibility(View.GONE);
        toolbar.setup(this, "", "");

        // onboarding help is hidden on this screen
        forYouTitleHeader.setOnboardingHelpVisibility(View.GONE);

        if (CommonUtilities.isDarkModeEnabled(this)){
            View mainContainer = findViewById(R.id.container);
            mainContainer.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(LiveScoreActivity.this));
        }

        try {
            // When the intent carries a non-empty inlinkUrl, NewsActivity is opened with it 500 ms
            // later through a Handler on the creating thread. Any exception while reading the
            // intent is recorded to Crashlytics instead of failing onCreate.
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("inlinkUrl"))) {
                String url = getIntent().getStringExtra("inlinkUrl");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        NewsActivity.presentActivity(LiveScoreActivity.this, url);
                    }
                }, 500);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        if(getIntent() != null){
            // A missing extra defaults to false, so the header starts unpinned.
            isPinned = getIntent().getBooleanExtra("isPinned", false);
            forYouTitleHeader.setPinChecked(isPinned);
        }
    }

    @Subscribe
    public void messageReceived(CloseAllPages article) {
        // When this is the task's root activity, MainActivity is started before finishing so the
        // task is not left empty; otherwise finishing returns to the activity beneath.
        if (isTaskRoot()) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Posts only when the pin was toggled on this screen. For example, opening pinned (true)
        // and leaving unpinned posts false, while toggling twice posts nothing.
        if(isPinned != forYouTitleHeader.isPinChecked()) {
            BusProvider.getInstance().post(new ForYouItemPinStateChangedEvent("livescore", forYouTitleHeader.isPinChecked()));
        }
        super.onDestroy();
    }

    @Subscribe
    public void messageReceived(DetailShareEvent shareEvent) {
        try {
            // Share failures are recorded to Crashlytics and otherwise ignored.
            ShareContent.share(this, "", "Sen de Canlı Skorları ExampleApp ile takip et. \nhttps://www.app.example/applink/size-ozel/canli-skor");
        }
        catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // A positive tab index posts ActivityBack(false) and keeps the activity open, index 0
        // finishes, and any negative value falls back to the default back handling.
        if(LiveScoreMainFragment.selectedTabPosition > 0){
            BusProvider.getInstance().post(new ActivityBack(false));
        }
        else if(LiveScoreMainFragment.selectedTabPosition == 0){
            finish();
        }
        else {
            super.onBackPressed();
        }
    }
}
