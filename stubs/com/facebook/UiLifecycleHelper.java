// Stand-in for the Facebook Android SDK 3.x (not served in the form the code calls): UiLifecycleHelper. It tracks the
// pending dialog call across the activity's life; a result for it ends in the callback's onError (sign-in fails:
// there is no Facebook app or account here).
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private static final String PENDING_CALL_KEY = "com.facebook.UiLifecycleHelper.pendingCallKey";

    private final Activity activity;
    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Object sessionStatusCallback) {
        this.activity = activity;
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(PENDING_CALL_KEY)) {
            pendingCall = new FacebookDialog.PendingCall(savedInstanceState.getInt(PENDING_CALL_KEY));
        }
    }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public void onSaveInstanceState(Bundle outState) {
        if (pendingCall != null) outState.putInt(PENDING_CALL_KEY, pendingCall.getRequestCode());
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall call) {
        pendingCall = call;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
        FacebookDialog.PendingCall call = pendingCall;
        if (call == null || call.getRequestCode() != requestCode) return;
        pendingCall = null;
        if (callback != null) {
            callback.onError(call, new FacebookException("Facebook is not available"), data == null ? null : data.getExtras());
        }
    }
}
