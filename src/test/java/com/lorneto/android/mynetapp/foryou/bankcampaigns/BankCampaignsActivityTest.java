package com.lorneto.android.mynetapp.foryou.bankcampaigns;

import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BankCampaignsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<?> opened;

    /** Closes the screen, as leaving it would: it leaves the app's bus. */
    @After
    public void close() {
        if (opened != null) opened.pause().stop().destroy();
    }

    @Test
    public void campaignsLoadAndACampaignsLinkOpensInTheApp() throws Exception {
        opened = Robolectric.buildActivity(BankCampaignsActivity.class).setup();
        BankCampaignsActivity activity = (BankCampaignsActivity) opened.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_bank_campaigns);
        // The banner and the one campaign of the stand-in
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);

        View campaign = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Yeni müşterilere özel", ((TextView) campaign.findViewById(R.id.tv_campaign_spot_1)).getText().toString());
        campaign.findViewById(R.id.tv_details_link).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeepLinkParserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.newsportal.example/banka-kampanyalari/ornek-bank", started.getDataString());

        // "Become a customer" opens the campaign's detail, whose button goes to the bank's page.
        campaign.findViewById(R.id.btn_become_customer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Hoş geldin faizi %45", ((TextView) detail.findViewById(R.id.tv_bank_campaign_dialog_title)).getText().toString());
        detail.findViewById(R.id.btn_become_a_bank_customer).performClick();
        assertEquals("https://www.newsportal.example/banka-kampanyalari/ornek-bank/musteri-ol",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** The campaigns lie beneath the bar, and a finger on the bar's share icon opens the share sheet with the page's link. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theBarsShareIconSharesThePage() throws Exception {
        opened = Robolectric.buildActivity(BankCampaignsActivity.class).setup();
        BankCampaignsActivity activity = (BankCampaignsActivity) opened.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_bank_campaigns);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getTop() >= activity.findViewById(R.id.appbar_layout_bank_campaigns).getBottom());

        tap(activity.findViewById(R.id.iv_detail_share));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://finance.example/banka-kampanyalari/"));
    }
}
