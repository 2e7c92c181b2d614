// Stand-in for the Prebid Mobile SDK (not served): AdUnit. An auction needs the Prebid server, which nothing here
// may reach: fetchDemand leaves the request as it is and answers NO_BIDS on the main thread.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

public abstract class AdUnit {
    private final String configId;

    protected AdUnit(String configId) {
        this.configId = configId;
    }

    public String getConfigId() { return configId; }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(ResultCode.NO_BIDS));
    }
}
