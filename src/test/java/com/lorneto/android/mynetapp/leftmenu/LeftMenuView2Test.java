/*
 * Opens the quote-of-the-day screen, lays out its left menu and taps the "Görüş Bildir" row. That
 * tap should start a chooser wrapping a mail intent. The test polls the started activities until a
 * chooser appears, then checks the mail's first recipient and that its text holds an "IP:" line
 * filled in from the backend's address lookup.
 */
package com.lorneto.android.mynetapp.leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuView2Test {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void feedbackRowWritesTheComplaintMailWithTheAddressThatTheIpServiceSaw() throws Exception {
        QuoteOfTheDayActivity activity = Robolectric.buildActivity(QuoteOfTheDayActivity.class).setup().get();
        LeftMenuView2 menu = activity.findViewById(R.id.left_menu_quote);
        // Lays the menu out at 800 by 20000 pixels, tall enough that all its rows become children
        // and the loop below can find the row by its title.
        menu.rvLeftMenu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        menu.rvLeftMenu.layout(0, 0, 800, 20000);
        // Clicks every row titled "Görüş Bildir"; the chooser is looked for afterwards.
        for (int i = 0; i < menu.rvLeftMenu.getChildCount(); i++) {
            TextView title = menu.rvLeftMenu.getChildAt(i).findViewById(R.id.tv_left_menu_item_title);
            if (title != null && "Görüş Bildir".contentEquals(title.getText())) menu.rvLeftMenu.getChildAt(i).performClick();
        }

        Intent chooser = null;
        long end = System.currentTimeMillis() + 15000;
        // The chooser starts only after the IP lookup returns, so the loop idles the main looper
        // and skips other started intents until a chooser appears, giving up after 15 seconds.
        while (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // The chooser wraps the mail intent as its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mobil@ornek.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The stand-in answers the address it saw the call come from (this machine).
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*\\nIP: [0-9a-f.:]+\\n.*"));
    }
}
