package com.lorneto.android.mynetapp.foryou.bankcampaigns;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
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

import java.time.Duration;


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

    /** A campaign's row shows its logo beside its texts and its buttons apart; a finger on its link opens it in the app, and one on "Müşteri Ol" opens the campaign's detail, whose own "Müşteri Ol" goes to the bank's page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void campaignsLoadAndACampaignsLinkOpensInTheApp() throws Exception {
        opened = Robolectric.buildActivity(BankCampaignsActivity.class).setup();
        BankCampaignsActivity activity = (BankCampaignsActivity) opened.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_bank_campaigns);
        // The banner and the one campaign of the stand-in
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        // the next frame lays the list out at its new place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        View campaign = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Yeni müşterilere özel", ((TextView) campaign.findViewById(R.id.tv_campaign_spot_1)).getText().toString());
        assertApart(campaign.findViewById(R.id.card_view_bank_logo), campaign.findViewById(R.id.tv_campaign_spot_1),
                campaign.findViewById(R.id.tv_campaign_spot_2), campaign.findViewById(R.id.recycler_view_features),
                campaign.findViewById(R.id.tv_details_link), campaign.findViewById(R.id.btn_become_customer));
        tap(campaign.findViewById(R.id.tv_details_link));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeepLinkParserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.newsportal.example/banka-kampanyalari/ornek-bank", started.getDataString());

        tap(campaign.findViewById(R.id.btn_become_customer));
        // the sheet slides up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertEquals("Hoş geldin faizi %45", ((TextView) detail.findViewById(R.id.tv_bank_campaign_dialog_title)).getText().toString());
        View becomeCustomer = detail.findViewById(R.id.btn_become_a_bank_customer);
        assertApart(detail.findViewById(R.id.tv_bank_campaign_dialog_title), detail.findViewById(R.id.iv_bank_campaign_close),
                becomeCustomer, detail.findViewById(R.id.tv_campaign_conditions_title), detail.findViewById(R.id.card_campaign_conditions));
        tap(becomeCustomer);
        assertEquals("https://www.newsportal.example/banka-kampanyalari/ornek-bank/musteri-ol",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        detail.dismiss();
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
