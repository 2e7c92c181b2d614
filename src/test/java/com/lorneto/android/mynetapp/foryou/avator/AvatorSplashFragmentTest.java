/*
 * A Robolectric test that the Avator splash still moves on when the orders request fails on the
 * network. A ContentStore subclass throws an IOException only for "avator/orders" and passes every
 * other name to the normal lookup. Every entry of the rule's store is copied into it, and the
 * server switches to it before the activity is built. The test passes once the nav controller
 * reaches the albums page.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;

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

import java.io.IOException;

import backend.BackendRule;
import backend.ContentStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AvatorSplashFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Throws the exception unchecked, so that the stand-in's handler lets it out and drops the connection. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException dropped() throws T {
        throw (T) new IOException("connection dropped");
    }

    /** The handshake goes through but the orders request's connection drops: the splash gives way to the albums page. */
    @Test
    public void ordersLostOnTheNetworkLeadToTheAlbumsPage() throws Exception {
        ContentStore down = new ContentStore() {
            @Override
            public JsonObject object(String name) {
                // Binding T to RuntimeException means the compiler asks for no IOException
                // handling here.
                if (name.equals("avator/orders")) throw AvatorSplashFragmentTest.<RuntimeException>dropped();
                return super.object(name);
            }
        };
        // Copying every entry first keeps all other requests answering as before, so only the
        // orders request fails.
        for (String name : backend.store().names("")) down.put(name, backend.store().get(name));
        backend.server().use(down);
        ActivityController<AvatorMainActivity> controller = Robolectric.buildActivity(AvatorMainActivity.class).setup();
        NavController nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.navigation_avator_fragment_main);
        controller.pause().stop().destroy();
    }
}
