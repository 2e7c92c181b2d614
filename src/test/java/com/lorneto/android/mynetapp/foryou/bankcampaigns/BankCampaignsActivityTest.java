package com.lorneto.android.mynetapp.foryou.bankcampaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BankCampaignsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void campaignsLoadAndACampaignsLinkOpensInTheApp() throws Exception {
        BankCampaignsActivity activity = Robolectric.buildActivity(BankCampaignsActivity.class).setup().get();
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
    }
}
