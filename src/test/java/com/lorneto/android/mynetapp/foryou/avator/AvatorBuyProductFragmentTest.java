/*
 * A Robolectric test that walks a new user through the Avator creation flow on a fixed 360x640dp
 * screen, with BackendRule serving the backend. It waits for the splash to reach the welcome
 * destination, then taps through the photo step. It answers the system photo picker with 20 URIs,
 * fills in the album name and gender and picks the first product. After the buy tap it checks that
 * the flow stays on the buy step with no order stored and the package not marked bought. Taps and
 * layout checks use the DetailActivityTest helpers, and the looper is idled between steps.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import static com.lorneto.android.mynetapp.DetailActivityTest.assertApart;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AvatorBuyProductFragmentTest {

    /**
     * The rule's store is read at the end to check that no order record was written.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The config's one right and one wrong sample photo are laid out as rows, one list below the other. */
    private static void assertSamplesShown(View screen) {
        // getChildCount counts the rows actually laid out, not the adapter size, so this checks
        // that one row of each list is on screen.
        RecyclerView right = screen.findViewById(R.id.rcy_avator_correct_photos), wrong = screen.findViewById(R.id.rcy_avator_wrong_photos);
        assertEquals(1, right.getChildCount());
        assertEquals(1, wrong.getChildCount());
        // A bottom at or above the other list's top means the correct photos sit wholly above the
        // wrong ones.
        assertTrue(right.getBottom() <= wrong.getTop());
    }

    /** A new user goes from the splash to the photo step, picks 20 photos, names the album, picks a gender (the last one touched counts) and reaches the buy step, where billing answers unpaid; each step's button shows its word and takes a tap. */
    @Test
    public void newAlbumGoesFromSplashThroughPhotosToTheUnpaidBuyStep() throws Exception {
        ActivityController<AvatorMainActivity> controller = Robolectric.buildActivity(AvatorMainActivity.class).setup();
        AvatorMainActivity activity = controller.get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The splash moves on by itself, so the test waits until the welcome destination is
        // current.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.navigation_avator_fragment_welcome);
        shadowOf(Looper.getMainLooper()).idle();
        TextView create = activity.findViewById(R.id.btn_create_avator);
        assertEquals("Avator Oluştur", create.getText().toString());
        View pages = activity.findViewById(R.id.vp_avator_welcome);
        // The height check keeps a collapsed pager, whose bottom would be trivially above the
        // button, from passing.
        assertTrue("below the pages", pages.getHeight() > 0 && create.getTop() >= pages.getBottom());
        tap(create);
        assertSamplesShown(activity.findViewById(R.id.select_photos_root_container));

        // the photo step: the instructions, then the device's photo picker, which asks for no storage permission
        activity.findViewById(R.id.btn_continue_select_photos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.root_card);
        assertSamplesShown(sheet);
        tap(sheet.findViewById(R.id.btn_avator_photo_instructions));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the picker intent instead of launching it, so the test answers it
        // itself below.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        // The first URI creates the ClipData and the loop adds photos 2 to 20, making 20 items in
        // all.
        ClipData photos = ClipData.newRawUri("", Uri.parse("content://media/picker/0/photo/1"));
        for (int i = 2; i <= 20; i++) {
            photos.addItem(new ClipData.Item(Uri.parse("content://media/picker/0/photo/" + i)));
        }
        Intent picked = new Intent();
        picked.setClipData(photos);
        // Delivers the picker's answer as if the user had confirmed the 20 photos.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // The counter reads 20 of 20, while the list holds 21 items, one more than the photos.
        assertEquals("20/20", ((TextView) activity.findViewById(R.id.txt_selected_photos_counter)).getText().toString());
        assertEquals(21, ((RecyclerView) activity.findViewById(R.id.rcy_selected_photos)).getAdapter().getItemCount());

        activity.findViewById(R.id.btn_continue_select_photos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_avator_album_name)).setText("Tatil");
        shadowOf(Looper.getMainLooper()).idle();
        // a finger on "Kadın", then on "Erkek": only Erkek stays checked
        CompoundButton female = activity.findViewById(R.id.rb_female), male = activity.findViewById(R.id.rb_male);
        assertEquals("Kadın", female.getText().toString());
        assertEquals("Erkek", male.getText().toString());
        // The buttons must not overlap, so each tap below reaches only its own button.
        assertApart(female, male);
        tap(female);
        assertTrue(female.isChecked());
        tap(male);
        assertTrue(male.isChecked());
        // Touching male after female unchecks female, so only one gender is selected at a time.
        assertFalse(female.isChecked());
        TextView next = activity.findViewById(R.id.btn_continue_avator_info);
        assertEquals("Devam et", next.getText().toString());
        tap(next);
        // The view model stores the gender as the lower-case value "male", not the shown label.
        assertEquals("male", new ViewModelProvider(activity).get(AvatorViewModel.class).selectedGender);

        ViewGroup products = activity.findViewById(R.id.ll_avator_products_container);
        // The products container fills after a backend answer, so the test waits for its first
        // child.
        waitFor(() -> products.getChildCount() > 0);
        products.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView buy = activity.findViewById(R.id.btn_continue_buy);
        assertEquals("Devam et", buy.getText().toString());
        tap(buy);
        // The dialog is checked right after the tap, before idling, so it is still open while the
        // purchase runs.
        assertTrue("the purchase starts behind a spinner", ShadowDialog.getLatestDialog().isShowing());
        // Two seconds of looper time let the billing answer arrive and be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The unpaid answer leaves the user on the buy step, with no order recorded and the
        // package not bought.
        assertEquals(R.id.navigation_avator_fragment_buy_product, nav.getCurrentDestination().getId());
        assertTrue(backend.store().records("order").isEmpty());
        assertFalse(ForYouDataStorage.getInstance().isForYouAvatorPackageBought());
        controller.pause().stop().destroy();
    }
}
