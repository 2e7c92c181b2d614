package com.lorneto.android.mynetapp.foryou.financeconverter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.lorneto.android.mynetapp.foryou.financeconverter.customviews.NumberTextWatcherForThousands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain Application keeps Robolectric from starting the app's own application class, so the
 * watcher is tested alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberTextWatcherForThousandsTest {

    @Test
    public void typedAmountIsGroupedInThousandsWithACommaForDecimals() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText input = new EditText(activity);
        activity.setContentView(input);
        input.requestFocus();

        NumberTextWatcherForThousands watcher = new NumberTextWatcherForThousands(input);
        List<String> reported = new ArrayList<>();
        // The listener collects each text the watcher reports; the last one must equal the field's
        // final text.
        watcher.setOnTextChangedListener(reported::add);
        input.addTextChangedListener(watcher);

        // Each character is a separate append, as typing would be; the typed point ends up as the
        // decimal comma.
        for (char c : "1234567.5".toCharArray()) {
            input.append(String.valueOf(c));
        }

        assertEquals("1.234.567,5", input.getText().toString());
        assertEquals("1.234.567,5", reported.get(reported.size() - 1));
    }

    @Test
    public void leadingSeparatorBecomesZeroAndLeadingZeroClears() {
        assertEquals("12.345", NumberTextWatcherForThousands.getDecimalFormattedString("12345"));
        assertEquals("1.234,", NumberTextWatcherForThousands.getDecimalFormattedString("1234,"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText input = new EditText(activity);
        activity.setContentView(input);
        input.requestFocus();
        input.addTextChangedListener(new NumberTextWatcherForThousands(input));

        // A comma typed into an empty field gets a leading zero, while a lone zero is cleared.
        input.append(",");
        assertEquals("0,", input.getText().toString());
        input.setText("");
        input.append("0");
        assertEquals("", input.getText().toString());
    }
}
