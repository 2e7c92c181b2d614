package com.lorneto.android.mynetapp.foryou.avator;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendRule;
import backend.ContentStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AvatorPhotoUploadFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The album's details are sent to its order while the server fails: the screen says so and stays, and when the
     * user leaves the app and comes back it is still there, with the album's name and gender kept for another try.
     */
    @Test
    public void aFailedUploadKeepsTheInputsForAnotherTry() throws Exception {
        // the upload answers 500
        ContentStore down = new ContentStore() {
            @Override
            public void record(String kind, JsonObject call) {
                if (kind.equals("upload")) throw new IllegalStateException("upload store down");
                super.record(kind, call);
            }
        };
        for (String name : backend.store().names("")) down.put(name, backend.store().get(name));
        backend.server().use(down);
        ActivityController<AvatorMainActivity> controller = Robolectric.buildActivity(AvatorMainActivity.class).setup();
        AvatorMainActivity activity = controller.get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.navigation_avator_fragment_welcome);

        // The album's details as the album info step leaves them. No photos are picked: compressing them opens file
        // descriptors that Robolectric cannot close on this JVM (java.io is not opened to it).
        AvatorViewModel inputs = new ViewModelProvider(activity).get(AvatorViewModel.class);
        inputs.albumNameInput = "Tatil";
        inputs.selectedGender = "male";
        Bundle order = new Bundle();
        order.putString("order_id", "o1");
        nav.navigate(R.id.navigation_avator_fragment_photo_upload, order);
        // the upload's answer has come once the screen has taken it in: shown its failure or let go of the inputs
        waitFor(() -> "Fotoğraflar yüklenemedi.".equals(status(activity)) || inputs.albumNameInput.isEmpty());

        controller.pause().stop();
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_avator_fragment_photo_upload, nav.getCurrentDestination().getId());
        assertEquals("Fotoğraflar yüklenemedi.", status(activity));
        assertEquals("Tatil", inputs.albumNameInput);
        assertEquals("male", inputs.selectedGender);
        controller.pause().stop().destroy();
    }

    private static String status(AvatorMainActivity activity) {
        TextView status = activity.findViewById(R.id.txt_avator_photo_upload_status);
        return status == null ? null : status.getText().toString();
    }
}
