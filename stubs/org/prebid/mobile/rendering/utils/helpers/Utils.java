// Stand-in for the Prebid Mobile SDK (not served): rendering Utils.
package org.prebid.mobile.rendering.utils.helpers;

import android.content.Context;

public class Utils {
    private Utils() {}

    public static int convertDpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
