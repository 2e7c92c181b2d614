/*
 * Robolectric tests of the finance converter screen check converted amounts, rate rows and the
 * gold and crypto pages against prices kept in the backend rule's store. Every test opens the
 * screen through openWithTheServedCurrencies, which polls until the first spinner holds the
 * currency list. Expected numbers come from the same store entries, formatted with two decimals
 * and a comma, and compared with the field text once its thousands dots are stripped. The page
 * tests move the ViewPager2 without animation and find the page's view holder in its inner
 * RecyclerView.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

import backend.BackendRule;

/**
 * Robolectric runs posted main-thread work only when a test idles the looper, so each wait below
 * idles it between checks.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceConverterActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the activity through its full start-up, then loops: idle the main looper so posted
     * results apply, look the first spinner up again, fail once 15 seconds have passed, and sleep
     * 20 ms so background loading can go on. It returns once that spinner has an adapter with two
     * or more entries; fewer counts as not loaded yet.
     */
    private static FinanceConverterActivity openWithTheServedCurrencies() throws InterruptedException {
        FinanceConverterActivity activity = Robolectric.buildActivity(FinanceConverterActivity.class).setup().get();
        long end = System.currentTimeMillis() + 15000;
        Spinner from = null;
        while (from == null || from.getAdapter() == null || from.getAdapter().getCount() < 2) {
            shadowOf(Looper.getMainLooper()).idle();
            from = activity.findViewById(R.id.spinner1);
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        return activity;
    }

    /** The currencies come from the stand-in; an amount typed in the first currency shows in Turkish lira at the buy rate. */
    @Test
    public void typedAmountIsConvertedWithTheServedRate() throws Exception {
        FinanceConverterActivity activity = openWithTheServedCurrencies();
        // the first served currency against the Turkish lira
        JsonObject first = backend.store().array("finance/currencies").get(0).getAsJsonObject();
        // The first spinner must stand at index 1 before anything is typed.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItemPosition());
        // a row of rates reads its code, name and rate apart
        View rate = ((RecyclerView) activity.findViewById(R.id.rcv_currency_stats)).getChildAt(0);
        // The first rate row must carry the TickerApp code of the first stored currency, so row
        // order follows the stored order.
        assertEquals(first.get("TickerApp").getAsString(), ((TextView) rate.findViewById(R.id.txt_currency_code)).getText().toString());
        DetailActivityTest.assertApart(rate.findViewById(R.id.txt_currency_code), rate.findViewById(R.id.txt_currency_title), rate.findViewById(R.id.txt_currency_value));

        // Focus is taken and the field emptied before "100" is appended, so the conversion is
        // driven by a text change in the first field alone.
        EditText amount = activity.findViewById(R.id.et_currency_converter_input1);
        amount.requestFocus();
        amount.setText("");
        amount.append("100");
        shadowOf(Looper.getMainLooper()).idle();

        // Worked example: with a Buy of 34.5, 100 × 34.5 gives "3450.00" in Locale.US, then
        // "3450,00"; a field showing "3.450,00" matches once its dots are removed.
        String expected = String.format(Locale.US, "%.2f", 100 * first.get("Buy").getAsDouble()).replace('.', ',');
        // shown with thousands grouped by dots
        assertEquals(expected, ((EditText) activity.findViewById(R.id.et_currency_converter_input2)).getText().toString().replace(".", ""));
    }

    /** The converter lies under the bar; a finger on the sell tab converts the amount at the served sell rate. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sellTabUsesTheSellRate() throws Exception {
        FinanceConverterActivity activity = openWithTheServedCurrencies();
        JsonObject first = backend.store().array("finance/currencies").get(0).getAsJsonObject();
        DetailActivityTest.assertApart(activity.toolbar, activity.findViewById(R.id.fl_finance_widget_fragment_container));

        DetailActivityTest.tap(((TabLayout) activity.findViewById(R.id.tab_layout_buy_sell)).getTabAt(1).view);

        // one unit, the amount the converter starts with
        String expected = String.format(Locale.US, "%.2f", first.get("Sell").getAsDouble()).replace('.', ',');
        // With a Sell of 35.1 the expected text is "35,10", matched against the second field
        // without its grouping dots.
        assertEquals(expected, ((EditText) activity.findViewById(R.id.et_currency_converter_input2)).getText().toString().replace(".", ""));
    }

    /** The gold and crypto pages list the prices that their own endpoints serve. */
    @Test
    public void goldAndCryptoPagesListTheirServedPrices() throws Exception {
        FinanceConverterActivity activity = openWithTheServedCurrencies();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Indexed by page number; page 0, the currencies, is not checked here, so its slot is
        // null.
        String[] docs = {null, "finance/gold", "finance/crypto-coins"};
        for (int page = 1; page <= 2; page++) {
            pager.setCurrentItem(page, false);
            int served = backend.store().array(docs[page]).size();
            long end = System.currentTimeMillis() + 15000;
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                // ViewPager2's first child is its inner RecyclerView; the page's view holder is
                // null until that page is bound, so the loop keeps idling.
                RecyclerView.ViewHolder shown = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page);
                RecyclerView list = shown == null ? null : shown.itemView.findViewById(R.id.rcv_currency_stats);
                // A page is done once its list shows exactly as many rows as its store document
                // has entries; each page gets its own 15-second deadline.
                if (list != null && list.getAdapter().getItemCount() == served) break;
                assertTrue("timed out on page " + page, System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        }
    }

    /** On the crypto page, lira typed into the second field shows how much of the first coin it buys at the served rate. */
    @Test
    public void liraTypedOnTheCryptoPageShowsTheCoinAmount() throws Exception {
        FinanceConverterActivity activity = openWithTheServedCurrencies();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(2, false);
        int served = backend.store().array("finance/crypto-coins").size();
        View[] page = new View[1];
        DetailActivityTest.waitFor(() -> {
            RecyclerView.ViewHolder shown = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2);
            View list = shown == null ? null : shown.itemView.findViewById(R.id.rcv_currency_stats);
            if (list == null) return false;
            // The wait ends only when this fragment holds as many crypto rows as the store and has
            // spinner items.
            FinanceConverterFragment crypto = FragmentManager.findFragment(list);
            page[0] = shown.itemView;
            return crypto.cryptoStats.size() == served && !crypto.spinnerItems.isEmpty();
        });
        // the first coin against the Turkish lira, bought for twice its price
        double buy = backend.store().array("finance/crypto-coins").get(0).getAsJsonObject().get("Buy").getAsDouble();
        // Whole lira are typed, so the expected amount is lira / buy rather than exactly 2: with a
        // Buy of 1500.4, 3000.8 rounds to 3001, and 3001 / 1500.4 ≈ 2.0001 shows as "2,00".
        long lira = Math.round(2 * buy);
        // The lira go into the second field and the coin amount is read from the first, the
        // reverse of the currency test.
        EditText amount = page[0].findViewById(R.id.et_currency_converter_input2);
        amount.requestFocus();
        amount.setText("");
        amount.append(String.valueOf(lira));
        shadowOf(Looper.getMainLooper()).idle();

        String expected = String.format(Locale.US, "%.2f", lira / buy).replace('.', ',');
        assertEquals(expected, ((EditText) page[0].findViewById(R.id.et_currency_converter_input1)).getText().toString().replace(".", ""));
    }
}
