/*
 * A Robolectric test of Avator for a device that already has one finished album. The backend's
 * orders document is keyed by this device's id and is stored before the activity starts. The test
 * waits for the splash to reach the albums page, checks the header and the album row, then taps
 * the row to open the album's thumbnails. A tap on the second thumbnail records an intent for the
 * gallery activity, which the test builds itself from that intent. It checks the pager, the slide
 * number and the back button.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AvatorMainFragmentTest {

    /**
     * The rule's store serves the orders document written at the start of the test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A user with an album opens Avator: the splash leads to the albums page, whose header shows the create button
     * with its word and, below it, the sheet with the album's row; a finger on the row opens the album's thumbnails, and one on a thumbnail
     * opens that photo full screen.
     */
    @Test
    public void splashWithAnAlbumOpensTheAlbumsPageWhoseRowOpensTheAlbum() throws Exception {
        // the device has one finished album of three photos on the stand-in
        backend.store().put("avator/orders", "{\"" + DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()) + "\": [{\"oid\": \"a1\","
                + " \"status\": 4, \"status_str\": \"Hazır\", \"updated_at\": \"2026-12-01T10:00:00Z\", \"process\": {\"name\": \"Tatil\"},"
                + " \"photos\": [\"https://avator.newsportal.example/a1/1.png\", \"https://avator.newsportal.example/a1/2.png\","
                + " \"https://avator.newsportal.example/a1/3.png\"]}]}");
        // The orders are stored before the activity is built, so the splash's first orders request
        // already finds the album under this device's id.
        ActivityController<AvatorMainActivity> controller = Robolectric.buildActivity(AvatorMainActivity.class).setup();
        AvatorMainActivity activity = controller.get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.navigation_avator_fragment_main);
        RecyclerView albums = activity.findViewById(R.id.rcy_avators);
        // the section title, then the album
        waitFor(() -> albums.getChildCount() == 2);
        // Both views are read in window coordinates below, since they lie in different parents and
        // their own tops cannot be compared.
        View create = activity.findViewById(R.id.btn_create_avator), sheet = activity.findViewById(R.id.layoutBottomSheet);
        assertEquals("Avator Oluştur", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        int[] button = new int[2], under = new int[2];
        create.getLocationInWindow(button);
        sheet.getLocationInWindow(under);
        // For a button at y=100 with height 48, the sheet must start at y=148 or lower down.
        assertTrue("the sheet lies below the create button", create.getHeight() > 0 && under[1] >= button[1] + create.getHeight());

        // Child 0 is the section title, so child 1 is the album's row.
        View row = albums.getChildAt(1);
        assertApart(row.findViewById(R.id.txt_album_title), row.findViewById(R.id.txt_album_date), row.findViewById(R.id.txt_album_status));

        tap(row);
        assertEquals(R.id.navigation_avator_fragment_album_detail, nav.getCurrentDestination().getId());
        RecyclerView thumbnails = activity.findViewById(R.id.rcy_avator_album_detail);
        // Three thumbnails, one for each photo URL in the stored order.
        waitFor(() -> thumbnails.getChildCount() == 3);

        // a finger on the second thumbnail opens the gallery at that photo, whose pager fills the screen; the bar's
        // slide number "2/3" stands apart from the back button, which closes the gallery
        tap(thumbnails.getChildAt(1));
        // Robolectric records the started intent rather than launching the gallery, so the test
        // builds that activity itself.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatorAlbumGalleryActivity.class.getName(), opened.getComponent().getClassName());
        // start_position is zero-based: the second thumbnail gives 1.
        assertEquals(1, opened.getBundleExtra("bundle").getInt("start_position"));
        ActivityController<AvatorAlbumGalleryActivity> galleryController = Robolectric.buildActivity(AvatorAlbumGalleryActivity.class, opened).setup();
        AvatorAlbumGalleryActivity gallery = galleryController.get();
        ViewPager2 pager = gallery.findViewById(R.id.view_pager_avator_gallery);
        View screen = gallery.findViewById(android.R.id.content);
        // Idling lets the gallery lay out, so the pager and screen sizes are measured before they
        // are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getWidth(), pager.getWidth());
        assertEquals(screen.getHeight(), pager.getHeight());
        assertEquals(1, pager.getCurrentItem());
        // A ViewPager2's only child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The test waits until page 1 is bound and its image has loaded into the view.
        waitFor(() -> pages.findViewHolderForAdapterPosition(1) != null
                && ((ImageView) pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photoview_news_paper_detail)).getDrawable() != null);
        View page = pages.findViewHolderForAdapterPosition(1).itemView;
        // A left edge of 0 and the pager's full width mean that page 1 is settled in view, not
        // part-scrolled.
        assertEquals(0, page.getLeft());
        assertEquals(pager.getWidth(), page.getWidth());
        TextView number = gallery.findViewById(R.id.tv_gallery_slide_number);
        // Position 1 is shown one-based against the three photos: 2/3.
        assertEquals("2/3", number.getText().toString());
        assertApart(gallery.findViewById(R.id.iv_back_gallery), number, gallery.findViewById(R.id.iv_gallery_download), gallery.findViewById(R.id.iv_gallery_share_icon));
        tap(gallery.findViewById(R.id.iv_back_gallery));
        // The back button finishes the gallery; both activities are then taken down, the gallery
        // first.
        assertTrue(gallery.isFinishing());
        galleryController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
