package com.lorneto.android.mynetapp.foryou.avator;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorneto.android.mynetapp.R;
import com.google.gson.Gson;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetOrdersResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AvatorAlbumGalleryActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A finished album of three photos, opened as its row in the user's albums opens it: a finger on its second
     * thumbnail opens the gallery with the thumbnail's extras, at that photo, whose pager fills the screen; the bar's
     * slide number "2/3" stands apart from the back button, which closes the gallery.
     */
    @Test
    public void thumbnailOpensTheGalleryAtThatPhotoFullScreen() throws Exception {
        ActivityController<AvatorMainActivity> albums = Robolectric.buildActivity(AvatorMainActivity.class).setup();
        NavController nav = Navigation.findNavController(albums.get(), R.id.nav_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.navigation_avator_fragment_welcome);
        // the album's row in the list of the user's albums opens its page with the order, as it came from the server
        Bundle album = new Bundle();
        album.putSerializable("order", new Gson().fromJson("{\"oid\": \"a1\", \"status\": 4, \"status_str\": \"Hazır\","
                + " \"updated_at\": \"2026-12-01T10:00:00Z\", \"process\": {\"name\": \"Tatil\"},"
                + " \"photos\": [\"https://avator.newsportal.example/a1/1.png\", \"https://avator.newsportal.example/a1/2.png\","
                + " \"https://avator.newsportal.example/a1/3.png\"]}", AvatorGetOrdersResponse.Order.class));
        nav.navigate(R.id.navigation_avator_fragment_album_detail, album);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView thumbnails = albums.get().findViewById(R.id.rcy_avator_album_detail);
        waitFor(() -> thumbnails.getChildCount() == 3);
        tap(thumbnails.getChildAt(1));
        Intent opened = shadowOf(albums.get()).getNextStartedActivity();
        assertEquals(AvatorAlbumGalleryActivity.class.getName(), opened.getComponent().getClassName());
        Bundle extras = opened.getBundleExtra("bundle");
        assertEquals(1, extras.getInt("start_position"));

        ActivityController<AvatorAlbumGalleryActivity> controller = Robolectric.buildActivity(AvatorAlbumGalleryActivity.class, opened).setup();
        AvatorAlbumGalleryActivity gallery = controller.get();
        ViewPager2 pager = gallery.findViewById(R.id.view_pager_avator_gallery);
        View screen = gallery.findViewById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getWidth(), pager.getWidth());
        assertEquals(screen.getHeight(), pager.getHeight());
        assertEquals(1, pager.getCurrentItem());
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(1) != null
                && ((ImageView) pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photoview_news_paper_detail)).getDrawable() != null);
        View page = pages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(0, page.getLeft());
        assertEquals(pager.getWidth(), page.getWidth());
        assertNotNull(((ImageView) page.findViewById(R.id.photoview_news_paper_detail)).getDrawable());
        TextView number = gallery.findViewById(R.id.tv_gallery_slide_number);
        assertEquals("2/3", number.getText().toString());
        assertApart(gallery.findViewById(R.id.iv_back_gallery), number, gallery.findViewById(R.id.iv_gallery_download), gallery.findViewById(R.id.iv_gallery_share_icon));
        tap(gallery.findViewById(R.id.iv_back_gallery));
        assertTrue(gallery.isFinishing());
        controller.pause().stop().destroy();
        albums.pause().stop().destroy();
    }
}
