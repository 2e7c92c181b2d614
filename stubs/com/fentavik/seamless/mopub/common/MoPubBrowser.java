// Stand-in for the vendored MoPub SDK's in-app browser (com.fentavik.seamless.mopub.common.MoPubBrowser):
// the link opens in whichever app handles it.
package com.fentavik.seamless.mopub.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class MoPubBrowser {

    public static void open(Context context, String url) {
        if (url == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("MoPubBrowser", "no app opens " + url);
        }
    }
}
