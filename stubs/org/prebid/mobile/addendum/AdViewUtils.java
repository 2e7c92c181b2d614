// Stand-in for the Prebid Mobile SDK (not served): AdViewUtils. No Prebid creative is ever served here, so the size
// search fails.
package org.prebid.mobile.addendum;

import android.view.View;

public final class AdViewUtils {
    private AdViewUtils() {}

    public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
        listener.failure(new PbFindSizeError("No Prebid creative in the ad view"));
    }

    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }
}
