// Stand-in for the google_iab billing helper (games.moisoni, not served). Google Play billing is not available here,
// so billing answers unpaid: connecting and purchasing end in onBillingError (BILLING_UNAVAILABLE), on the main
// thread; nothing is ever purchased or consumed.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.listeners.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;

public class BillingConnector {
    private static final int BILLING_UNAVAILABLE = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> consumableIds = new ArrayList<>();
    private BillingEventListener billingEventListener;

    /**
     * The context, key and lifecycle are ignored here, unlike the library, which builds its Play
     * billing client from them.
     */
    public BillingConnector(Context context, String base64Key, Lifecycle lifecycle) {
    }

    public BillingConnector setConsumableIds(List<String> ids) {
        consumableIds.clear();
        consumableIds.addAll(ids);
        return this;
    }

    /**
     * These switches store nothing, where the library turns on auto-acknowledging, auto-consuming
     * and logging.
     */
    public BillingConnector autoAcknowledge() { return this; }

    public BillingConnector autoConsume() { return this; }

    public BillingConnector enableLogging() { return this; }

    public BillingConnector connect() {
        failLater("Google Play billing is not available on this device.");
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        billingEventListener = listener;
    }

    public void purchase(Activity activity, String productId) {
        failLater("Billing unavailable: cannot purchase " + productId);
    }

    private void failLater(String message) {
        main.post(() -> {
            if (billingEventListener != null) {
                billingEventListener.onBillingError(this,
                        new BillingResponse(ErrorType.BILLING_UNAVAILABLE, message, BILLING_UNAVAILABLE));
            }
        });
    }
}
