package com.lorneto.android.mynetapp.foryou.avator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AvatorBuyProductFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Runs the calls on the main looper, as Retrofit hands responses to it on a device but not on the JVM. */
    private static class MainLooperExecutor extends AbstractExecutorService {
        private final Handler main = new Handler(Looper.getMainLooper());
        @Override public void execute(Runnable command) { main.post(command); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return false; }
    }

    @Test
    public void buyingAnAlbumStaysBehindBillingWhichAnswersUnpaid() throws Exception {
        // The fragment adds the product views in the Retrofit callback, which must come on the main thread.
        Field client = RetrofitManager.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient appClient = RetrofitManager.getInstance().getOkHttpClient();
        client.set(RetrofitManager.getInstance(), appClient.newBuilder().dispatcher(new Dispatcher(new MainLooperExecutor())).build());
        try {
            buyAnAlbum();
        } finally {
            client.set(RetrofitManager.getInstance(), appClient);
        }
    }

    private void buyAnAlbum() throws Exception {
        AvatorMainActivity activity = Robolectric.buildActivity(AvatorMainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.navigation_avator_fragment_buy_product);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup products = activity.findViewById(R.id.ll_avator_products_container);
        long end = System.currentTimeMillis() + 15000;
        while (products.getChildCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        products.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_continue_buy).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(R.id.navigation_avator_fragment_buy_product, nav.getCurrentDestination().getId());
        assertTrue(backend.store().records("order").isEmpty());
        assertFalse(ForYouDataStorage.getInstance().isForYouAvatorPackageBought());
    }
}
