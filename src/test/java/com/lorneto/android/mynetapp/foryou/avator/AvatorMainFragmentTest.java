package com.lorneto.android.mynetapp.foryou.avator;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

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

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A user with an album opens Avator: the splash leads to the albums page, whose header shows the create button
     * with its word and, below it, the sheet with the album's row; a finger on the row opens the album's thumbnails.
     */
    @Test
    public void splashWithAnAlbumOpensTheAlbumsPageWhoseRowOpensTheAlbum() throws Exception {
        // the device has one finished album of three photos on the stand-in
        backend.store().put("avator/orders", "{\"" + DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()) + "\": [{\"oid\": \"a1\","
                + " \"status\": 4, \"status_str\": \"Hazır\", \"updated_at\": \"2026-12-01T10:00:00Z\", \"process\": {\"name\": \"Tatil\"},"
                + " \"photos\": [\"https://avator.newsportal.example/a1/1.png\", \"https://avator.newsportal.example/a1/2.png\","
                + " \"https://avator.newsportal.example/a1/3.png\"]}]}");
        ActivityController<AvatorMainActivity> controller = Robolectric.buildActivity(AvatorMainActivity.class).setup();
        AvatorMainActivity activity = controller.get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.navigation_avator_fragment_main);
        RecyclerView albums = activity.findViewById(R.id.rcy_avators);
        // the section title, then the album
        waitFor(() -> albums.getChildCount() == 2);
        View create = activity.findViewById(R.id.btn_create_avator), sheet = activity.findViewById(R.id.layoutBottomSheet);
        assertEquals("Avator Oluştur", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        int[] button = new int[2], under = new int[2];
        create.getLocationInWindow(button);
        sheet.getLocationInWindow(under);
        assertTrue("the sheet lies below the create button", create.getHeight() > 0 && under[1] >= button[1] + create.getHeight());

        View row = albums.getChildAt(1);
        assertApart(row.findViewById(R.id.txt_album_title), row.findViewById(R.id.txt_album_date), row.findViewById(R.id.txt_album_status));

        tap(row);
        assertEquals(R.id.navigation_avator_fragment_album_detail, nav.getCurrentDestination().getId());
        RecyclerView thumbnails = activity.findViewById(R.id.rcy_avator_album_detail);
        waitFor(() -> thumbnails.getChildCount() == 3);
        controller.pause().stop().destroy();
    }
}
