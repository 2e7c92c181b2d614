/*
 * Hosts the Avator screens. It copies a deep-linked order id from the launching intent into the
 * shared ViewModel, applies dark mode, and sets up the toolbar for sharing and the header for
 * pinning. On destroy it reports any pin change on the Otto bus. A DetailShareEvent delivered
 * through Otto shares a fixed promotional text.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DetailShareEvent;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.squareup.otto.Subscribe;

import org.greenrobot.eventbus.EventBus;

public class AvatorMainActivity extends BaseActivity {

    ForYouTitleHeader forYouTitleHeader;
    MyToolbarIconic toolbar;
    boolean isPinned;
    AvatorViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avator_main);

        toolbar=findViewById(R.id.toolbar_activity_avator);
        forYouTitleHeader=findViewById(R.id.fyth_avator_header);
        viewModel =new ViewModelProvider(this).get(AvatorViewModel.class);

        // Only a non-empty orderId extra is copied, so the ViewModel's deepLinkOrderId is set only
        // when the intent carries a real order id.
        if (getIntent()!=null && !TextUtils.isEmpty(getIntent().getStringExtra("orderId")))
        {
            viewModel.deepLinkOrderId =getIntent().getStringExtra("orderId");
        }

        if (CommonUtilities.isDarkModeEnabled(this)){

            findViewById(R.id.container).setBackgroundColor(Color.parseColor("#4E4E4C"));

        }


        if (getIntent()!=null)
        {
            // Stored as the starting pin state; onDestroy compares the header against it.
            isPinned=getIntent().getBooleanExtra("isPinned",false);
            forYouTitleHeader.setPinChecked(isPinned);
        }

        setSupportActionBar(toolbar);
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.VISIBLE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        toolbar.setMenuVisibility(View.GONE);
        toolbar.setup(this, "", "");

        forYouTitleHeader.setOnboardingHelpVisibility(View.GONE);




    }

    @Override
    protected void onDestroy() {
        // Posts only when the pin state changed. For example, if the screen opened with isPinned
        // true and the user unpinned it, an event for avator with false is posted.
        if (isPinned!=forYouTitleHeader.isPinChecked())
        {
            BusProvider.getInstance().post(new ForYouItemPinStateChangedEvent("avator",forYouTitleHeader.isPinChecked()));
        }
        // Checked first so unregister is called only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void messageReceived(DetailShareEvent messageEvent) {

        try {
            // The headline is left empty and the whole message, link included, goes in the url
            // argument. Any share failure is recorded to Crashlytics.
            String headline = "";
            String url = "Sen de Yapay Zeka ile mükemmel profil fotoğrafları oluştur. \nhttps://www.newsportal.example/applink/size-ozel/avator";
            ShareContent.share(this, headline, url);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
