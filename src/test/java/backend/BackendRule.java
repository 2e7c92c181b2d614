package backend;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import butterknife.internal.DebouncingOnClickListener;
import com.obsalio.NMSDKModule;
import com.obsalio.NetworkManager;
import kotlin.Lazy;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Points the test JVM's HTTP(S) traffic at the backend stand-in (stubs/backend): starts it once per JVM on a free
 * local port, gives each test a fresh store with the shipped content (stubs/backend/content), sets the proxy and
 * trust-store properties, and puts the previous proxy values back after the test. The trust store stays set, so that
 * an HTTP client that the app builds once (RetrofitManager's) keeps trusting the stand-in in later tests. Use: {@code @Rule public BackendRule
 * backend = new BackendRule();} then {@code backend.store()} to add documents or read what the server recorded.
 */
public class BackendRule extends ExternalResource {

    public static final File CONTENT = new File("stubs/backend/content");
    static final File KEY_STORES = new File("target/backend-stand-in");

    private static BackendServer server;
    private final Map<String, String> previous = new HashMap<>();

    public ContentStore store() {
        return server.store();
    }

    public BackendServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        // ButterKnife's click listeners turn themselves off for one main-looper message after a click; Robolectric drops
        // the messages a test leaves pending, so a click at the end of one test would leave them off in the next.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // The CRM SDK's request queue lives as long as the JVM (the process, on a device). An answer that comes after a
        // test ended is dropped with the main looper's queue, and the SDK would wait for it, holding the requests queued
        // behind it (or without the session it opens), in the next test: each test starts with the SDK's queue empty,
        // nothing in flight and a session.
        Field crm = NMSDKModule.class.getDeclaredField("networkManager$delegate");
        crm.setAccessible(true);
        Lazy<?> queue = (Lazy<?>) crm.get(null);
        if (queue.isInitialized()) {
            NetworkManager manager = (NetworkManager) queue.getValue();
            Field requests = NetworkManager.class.getDeclaredField("queue");
            requests.setAccessible(true);
            ((Collection<?>) requests.get(manager)).clear();
            manager.getOngoingRequestCount().set(0);
            manager.getCanSendRequest().setValue(true);
            if (NMSDKModule.stateManager.getIdentifiers().getSessionId() == null) {
                NMSDKModule.INSTANCE.startSession$mynetapp();
            }
        }
        // Robolectric's network has no internet capability: the app would take its cached answers (offline) instead
        // of the stand-in's.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        ContentStore store = ContentStore.load(CONTENT);
        synchronized (BackendRule.class) {
            if (server == null) {
                server = new BackendServer(store, 0, KEY_STORES);
            } else {
                server.use(store);
            }
        }
        for (String key : server.settingProperties().keySet()) {
            if (!key.startsWith("javax.net.ssl.")) {
                previous.put(key, System.getProperty(key));
            }
        }
        server.applySetting();
    }

    @Override
    protected void after() {
        for (Map.Entry<String, String> p : previous.entrySet()) {
            if (p.getValue() == null) {
                System.clearProperty(p.getKey());
            } else {
                System.setProperty(p.getKey(), p.getValue());
            }
        }
    }
}
