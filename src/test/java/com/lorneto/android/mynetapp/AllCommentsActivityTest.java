/*
 * Drives an article's all-comments screen against BackendRule's server. Before each test,
 * DetailActivityTest's helpers open article 1001 from the gundem feed while logged out. The test
 * then taps the comment button and starts the activity it launched by hand. It waits until the
 * title shows the stored comment count. The tests check the list against the stored comments and
 * replies, post a comment through the login screen, and like and report a comment, each time
 * waiting until the store shows the request.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.fragments.AllCommentsFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.holders.CommentHolder;
import com.lorneto.android.mynetapp.tools.CommentOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import backend.BackendRule;

/**
 * A fixed 360x640 dp xhdpi screen keeps the sizes and positions that the layout checks compare the
 * same on every run.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class AllCommentsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private AllCommentsActivity activity;
    private AllCommentsFragment firstTab;

    @After
    public void closeDetail() {
        // Pairs with DetailActivityTest.prepare in openComments.
        DetailActivityTest.close();
    }

    @Before
    public void openComments() throws Exception {
        DetailActivityTest.prepare(backend);
        // The tests start logged out, so a first send leads to the login screen.
        LoginDataStorage.logout();
        // The comment button of the article's bottom bar opens all its comments.
        ArrayList<ItemsEntity> items = DetailActivityTest.feed("gundem");
        // Picks the item with id 1001; Optional.get throws if the feed has no such item.
        DetailActivity article = DetailActivityTest.open(items, items.stream().filter(i -> "1001".equals(i.getId())).findFirst().get());
        article.findViewById(R.id.tv_bottombar_share_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's record of started activities.
        // Robolectric does not launch it, so the activity is built from it here.
        Intent comments = shadowOf(article).getNextStartedActivity();
        assertEquals(AllCommentsActivity.class.getName(), comments.getComponent().getClassName());
        activity = Robolectric.buildActivity(AllCommentsActivity.class, comments).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first tab is the fragment whose param1 is the first CommentOrder value; enum
            // constants are singletons, so == compares them.
            if (f instanceof AllCommentsFragment && f.getArguments().getSerializable("param1") == CommentOrder.values()[0]) {
                firstTab = (AllCommentsFragment) f;
            }
        }
        int total = backend.store().array("comments/1001").size();
        // For example, 12 stored comments give the title "Tüm Yorumlar (12)". The wait ends once
        // the screen shows the count of the stored array.
        DetailActivityTest.waitFor(() -> ("Tüm Yorumlar (" + total + ")").equals(activity.tvAllCommentsTitle.getText().toString()));
    }

    /**
     * Types the text into the first tab's reply box, taps send and runs the main looper. It
     * returns the text so the caller can look it up.
     */
    private String send(String text) {
        ((EditText) firstTab.getView().findViewById(R.id.et_detail_comment_message)).setText(text);
        firstTab.getView().findViewById(R.id.btn_detail_comment_send).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return text;
    }

    /**
     * True when a stored comment of article 1001 has exactly this text.
     */
    private boolean stored(String text) {
        for (JsonElement c : backend.store().array("comments/1001")) {
            if (text.equals(c.getAsJsonObject().get("comment").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void listsTheCommentsAndPostsOneAfterTheLogin() throws Exception {
        RecyclerView rows = firstTab.getView().findViewById(R.id.rv_all_comment);
        JsonArray comments = backend.store().array("comments/1001");
        int replies = 0;
        for (JsonElement c : comments) replies += c.getAsJsonObject().getAsJsonObject("children").getAsJsonArray("items").size();
        // One row per top-level comment plus one per reply: 3 comments with 2, 0 and 1 replies
        // give 6 rows.
        assertEquals(comments.size() + replies, rows.getAdapter().getItemCount());
        // down the screen: the bar's back button and title, the tabs, the reply box, then the list to the bottom
        View back = activity.findViewById(R.id.iv_back_all_comments);
        DetailActivityTest.assertApart(back, activity.tvAllCommentsTitle, activity.findViewById(R.id.tabs_comments),
                firstTab.getView().findViewById(R.id.include_reply), rows);
        Rect list = new Rect();
        rows.getGlobalVisibleRect(list);
        // The list's visible bottom equals the window's height, so the list reaches the bottom
        // edge.
        assertEquals(activity.getWindow().getDecorView().getHeight(), list.bottom);

        send("Bence de öyle.");
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("comment", login.getStringExtra("sender"));

        // After logging in, the same text is sent again and must reach the store.
        UserMailActivityTest.logIn();
        String text = send("Bence de öyle.");
        DetailActivityTest.waitFor(() -> stored(text));
        DetailActivityTest.tap(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likesAndReportsAComment() throws Exception {
        RecyclerView rows = firstTab.getView().findViewById(R.id.rv_all_comment);
        // Measuring with zero specs and laying out 1080x20000 px gives the list room to bind its
        // first rows, so that findViewHolderForAdapterPosition(0) finds a holder.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 20000);
        CommentHolder first = (CommentHolder) rows.findViewHolderForAdapterPosition(0);
        String shown = ((android.widget.TextView) first.itemView.findViewById(R.id.tv_detail_comment_text)).getText().toString();
        String id = null;
        // Finds the id of the stored comment whose text the first row shows. With two stored
        // comments of the same text, the last one's id is kept.
        for (JsonElement c : backend.store().array("comments/1001")) {
            if (shown.equals(c.getAsJsonObject().get("comment").getAsString())) id = c.getAsJsonObject().get("id").getAsString();
        }
        // A final copy of the id, for the lambdas below.
        String liked = id;

        first.itemView.findViewById(R.id.iv_detail_comment_like).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The like is sent while logged out; the store must count exactly one request to clike/
        // with that id.
        DetailActivityTest.waitFor(() -> backend.store().count("clike/" + liked) == 1);

        UserMailActivityTest.logIn();
        first.itemView.findViewById(R.id.tv_detail_comment_report).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DetailActivityTest.waitFor(() -> !backend.store().records("report").isEmpty());
        // The first recorded report must carry the liked comment's id in its form field
        // data[comment_id].
        assertEquals(liked, backend.store().records("report").get(0).getAsJsonObject("fields").get("data[comment_id]").getAsString());
    }
}
