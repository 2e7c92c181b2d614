package com.lorneto.android.mynetapp.foryou.financeconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class FinanceConverterActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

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
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItemPosition());

        EditText amount = activity.findViewById(R.id.et_currency_converter_input1);
        amount.requestFocus();
        amount.setText("");
        amount.append("100");
        shadowOf(Looper.getMainLooper()).idle();

        String expected = String.format(Locale.US, "%.2f", 100 * first.get("Buy").getAsDouble()).replace('.', ',');
        // shown with thousands grouped by dots
        assertEquals(expected, ((EditText) activity.findViewById(R.id.et_currency_converter_input2)).getText().toString().replace(".", ""));
    }

    /** The sell tab converts the amount at the served sell rate. */
    @Test
    public void sellTabUsesTheSellRate() throws Exception {
        FinanceConverterActivity activity = openWithTheServedCurrencies();
        JsonObject first = backend.store().array("finance/currencies").get(0).getAsJsonObject();

        ((TabLayout) activity.findViewById(R.id.tab_layout_buy_sell)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        // one unit, the amount the converter starts with
        String expected = String.format(Locale.US, "%.2f", first.get("Sell").getAsDouble()).replace('.', ',');
        assertEquals(expected, ((EditText) activity.findViewById(R.id.et_currency_converter_input2)).getText().toString().replace(".", ""));
    }
}
