package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;

/**
 * Makes the test JVM trust the backend stand-in's certificate before any test runs (surefire's listener). An HTTP
 * client that the app builds once (RetrofitManager's) takes its trust when it is built, and a test without
 * BackendRule may build it first; without this, that test's order would decide whether later tests reach the stand-in.
 */
public class TrustStandIn extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        File keyStore = BackendServer.ensureKeyStore(BackendRule.KEY_STORES, BackendServer.hosts(ContentStore.load(BackendRule.CONTENT)));
        BackendServer.trustProperties(keyStore).forEach(System::setProperty);
    }
}
