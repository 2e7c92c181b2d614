// Stand-in for the vendored MoPub SDK's native ad response (com.fentavik.seamless.mopub.nativeads.NativeResponse).
// Native ads never fill here, so no response is ever handed out; the members let the callers compile and run.
package com.fentavik.seamless.mopub.nativeads;

import android.view.View;

public class NativeResponse {

    private boolean destroyed;

    public void prepare(View view) {
    }

    public void handleClick(View view) {
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
