/*
 * Opens the rating dialog that FeedbackHelper builds on a bare activity and checks that its
 * choices are really drawn with the expected words. It taps the dislike choice, checks that the
 * reasons step appears, and closes the dialog with that step's close button. The main looper is
 * drained between steps, since the dialog's content is laid out and changed through posted work.
 */
package com.lorneto.android.mynetapp.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class FeedbackHelperTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The text must be visible in its view tree and have a width above zero, so a view that
     * carries the words but was never laid out or is hidden fails.
     */
    private static void assertShows(Dialog dialog, int id, String words) {
        TextView view = dialog.findViewById(id);
        assertTrue(view.isShown() && view.getWidth() > 0);
        assertEquals(words, view.getText().toString());
    }

    /** The rating dialog's choices show their words: "Beğenmedim" leads to the reasons, whose "Kapat" closes it. */
    @Test
    public void ratingChoicesShowTheirWordsAndATapLeadsOn() throws Exception {
        DetailActivityTest.prepare(backend);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new FeedbackHelper(activity).showFeedbackDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs pending main-thread work so the newly shown dialog measures and lays out its views
        // before the width checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(dialog, R.id.tv_not1_yes, "Beğendim");
        assertShows(dialog, R.id.tv_not1_no, "Beğenmedim");
        assertShows(dialog, R.id.tv_not1_close, "Kapat");

        dialog.findViewById(R.id.tv_not1_no).performClick();
        // Advances the main looper's clock by one second, so the change to the reasons step has
        // time to run before its views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertShows(dialog, R.id.tv_not2_choice3, "Yavaş çalışıyor");
        dialog.findViewById(R.id.tv_not2_close).performClick();
        // The reasons step's close button dismisses the whole dialog, not just that step.
        assertFalse(dialog.isShowing());
    }
}
