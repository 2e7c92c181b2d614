/*
 * Drives the comment row of an article's detail screen under Robolectric against the BackendRule
 * backend, whose store holds the article's comments under "comments/1001". Each test opens article
 * 1001 from the "gundem" feed through the DetailActivityTest helpers and finds the
 * DetailCommentHolder row. It then waits until the row's title shows the count read from the
 * store. One test checks that sending while logged out starts the login screen and that sending
 * after login puts the text into the store. The other empties the store and switches the order
 * tabs.
 */
package com.lorneto.android.mynetapp.customviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.DetailActivityTest;
import com.lorneto.android.mynetapp.LoginRegisterActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.UserMailActivityTest;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.holders.DetailCommentHolder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MyDetailCommentViewTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void closeDetail() {
        // JUnit runs @After even when an assertion or a timeout has thrown, so the detail screen
        // is also closed after a failed test.
        DetailActivityTest.close();
    }

    /**
     * Compares each stored entry's "comment" field exactly and returns false for an empty array;
     * an entry with no "comment" field makes get return null, so getAsString throws.
     */
    private boolean stored(String text) {
        for (JsonElement c : backend.store().array("comments/1001")) {
            if (text.equals(c.getAsJsonObject().get("comment").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void articleCommentsShowUnderTheArticleAndAWrittenOneIsPostedOnceLoggedIn() throws Exception {
        DetailActivityTest.prepare(backend);
        // The first send below must meet a logged-out state, because the test expects the login
        // screen to start.
        LoginDataStorage.logout();
        ArrayList<ItemsEntity> items = DetailActivityTest.feed("gundem");
        ItemsEntity article = items.stream().filter(i -> "1001".equals(i.getId())).findFirst().get();
        DetailActivity activity = DetailActivityTest.open(items, article);
        android.view.View comments = DetailActivityTest.row(activity, DetailCommentHolder.class).itemView;
        // The expected title is built from the store's count; for example, three stored comments
        // give "Yorumlar (3)".
        int total = backend.store().array("comments/1001").size();
        DetailActivityTest.waitFor(() -> ("Yorumlar (" + total + ")").equals(((TextView) comments.findViewById(R.id.tv_detail_comment_title)).getText().toString()));

        String text = "Güzel haber.";
        ((EditText) comments.findViewById(R.id.et_detail_comment_message)).setText(text);
        comments.findViewById(R.id.btn_detail_comment_send).performClick();
        // Idling the main looper runs the work the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
        // The login intent must carry "comment" under the "sender" extra.
        assertEquals("comment", login.getStringExtra("sender"));

        // The message field is not filled again after login, so the second click sends the text
        // set before the login screen opened.
        UserMailActivityTest.logIn();
        comments.findViewById(R.id.btn_detail_comment_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The post goes through the backend, so the store is polled for the exact text instead of
        // being checked right after the click.
        DetailActivityTest.waitFor(() -> stored(text));
    }

    @Test
    public void anOrderThatComesBackEmptyLeavesTheOrderTabsToPickAnother() throws Exception {
        DetailActivityTest.prepare(backend);
        ArrayList<ItemsEntity> items = DetailActivityTest.feed("gundem");
        ItemsEntity article = items.stream().filter(i -> "1001".equals(i.getId())).findFirst().get();
        DetailActivity activity = DetailActivityTest.open(items, article);
        android.view.View comments = DetailActivityTest.row(activity, DetailCommentHolder.class).itemView;
        TextView title = comments.findViewById(R.id.tv_detail_comment_title);
        // The title is computed before the store is emptied, so it holds the original count for
        // the final check.
        String first = "Yorumlar (" + backend.store().array("comments/1001").size() + ")";
        DetailActivityTest.waitFor(() -> first.equals(title.getText().toString()));

        // The comments are taken down before the reader picks the newest first.
        backend.store().put("comments/1001", new JsonArray());
        TabLayout tabs = comments.findViewById(R.id.tablayout_comment);
        // Tab index 2 is selected only after the store is emptied, so the answer it gets has no
        // comments and the title must drop to zero.
        tabs.getTabAt(2).select();
        DetailActivityTest.waitFor(() -> "Yorumlar (0)".equals(title.getText().toString()));
        // An empty answer must leave the order tabs visible, so another order can still be picked.
        assertEquals(android.view.View.VISIBLE, tabs.getVisibility());

        // Although the store is still empty here, tab 0 must bring back the title computed before
        // the comments were removed.
        tabs.getTabAt(0).select();
        DetailActivityTest.waitFor(() -> first.equals(title.getText().toString()));
    }
}
