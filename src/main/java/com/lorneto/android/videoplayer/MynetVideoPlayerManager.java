/*
 * Holds one process-wide MynetVideoPlayerManagerInternal, which init creates and internal()
 * returns, or null before init. init stores the interstitial ad unit id, fetches the advertising
 * id when none is known and turns off the default IMA player.
 */
package com.lorneto.android.videoplayer;

import android.content.Context;

public final class MynetVideoPlayerManager {
    private static MynetVideoPlayerManagerInternal internalInstance;

    public static MynetVideoPlayerManagerInternal internal() {
        return internalInstance;
    }

    public static void init(Context context, int interstitialAdUnitIdRes) {
        init(context, context.getString(interstitialAdUnitIdRes));
    }

    public static void init(Context context, String interstitialAdUnitId) {
        internalInstance = new MynetVideoPlayerManagerInternal(context);
        internalInstance.setInterstitialAdUnitId(interstitialAdUnitId);

        if (internalInstance.getAdvertisingId() == null) {
            new FetchAdvertisingIdTask(context).execute();
        }

        internal().setUseDefaultImaPlayer(false);
    }

    /**
     * Calling this before init throws NullPointerException.
     */
    public static void setInterstitialAdUnitId(String interstitialAdUnitId) {
        internalInstance.setInterstitialAdUnitId(interstitialAdUnitId);
    }

}
