/*
 * One test hosts SummaryOfTheDayFragment in a plain activity, with the backend answering article
 * 9001 as a newsletter of six posts, a background colour and a sponsor. It polls until the list
 * has rows, then checks the page background, the row count, where header and item rows fall, and
 * that the sponsor's title is visible.
 */
package com.lorneto.android.mynetapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.ModuleType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SummaryOfTheDayFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the JSON of the i-th post; all posts share one detail url and image, only the title
     * "Haber i" differs.
     */
    private static String post(int i) {
        return "{\"title\":\"Haber " + i + "\",\"json_url\":\"https://www.newsportal.example/api/app/detail/1001\","
                + "\"header_image\":{\"url\":\"https://img7.newsportal.example/images/haber-1001.png\"}}";
    }

    @Test
    public void newsletterListsItsPostsWithAHeaderEveryFourAndItsSponsor() throws Exception {
        StringBuilder posts = new StringBuilder();
        // Posts are joined by commas, with none before the first: i = 0 adds an empty string.
        for (int i = 0; i < 6; i++) {
            posts.append(i == 0 ? "" : ",").append(post(i));
        }
        // The fragment below is given the detail/9001 url, so the backend answers it with this
        // newsletter.
        backend.store().put("articles/9001", "{\"detail\":{\"category_id\":\"newsletter\",\"title\":\"Günün Özeti\","
                + "\"meta\":{\"newsletter_bg_color\":\"#FFEEDD\"},"
                + "\"sponsored_tag_info\":{\"name\":\"Sponsor A.Ş.\",\"ribbon\":\"https://img7.newsportal.example/images/haber-1001.png\"},"
                + "\"newsletter_posts\":[" + posts + "]}}");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SummaryOfTheDayFragment.newInstance("https://www.newsportal.example/api/app/detail/9001"))
                .commitNow();

        RecyclerView list = activity.findViewById(R.id.rcy_summary_of_the_day);
        // Polls up to 200 times with 25 ms sleeps, about 5 seconds, until the adapter exists and
        // has rows.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // A background on the list's parent keeps the feed beneath from showing through.
        assertNotNull("the page hides the home feed under it", ((View) list.getParent()).getBackground());
        // Six posts give six rows; positions 0 and 4 are headers, so a header starts each run of
        // four, and position 1 is a plain item.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(ModuleType.SUMMARY_OF_DAY_HEADER.getTypeCode(), list.getAdapter().getItemViewType(0));
        assertEquals(ModuleType.SUMMARY_OF_DAY_ITEM.getTypeCode(), list.getAdapter().getItemViewType(1));
        assertEquals(ModuleType.SUMMARY_OF_DAY_HEADER.getTypeCode(), list.getAdapter().getItemViewType(4));
        // The sponsor's title must be shown with the served sponsor name.
        TextView sponsor = activity.findViewById(R.id.txt_sponsor_header_title);
        assertEquals(View.VISIBLE, sponsor.getVisibility());
        assertTrue(sponsor.getText().toString().contains("Sponsor"));
    }
}
