// Stand-in for the Facebook Android SDK 3.x (not served in the form the code calls): WebDialog. The feed dialog needs
// a Facebook login, which cannot be had here: show() ends in the listener's onComplete with an error (sign-in fails).
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;

public class WebDialog {
    private final OnCompleteListener listener;

    WebDialog(OnCompleteListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onComplete(null, new FacebookException("Not logged in to Facebook")));
        }
    }

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    public static class FeedDialogBuilder {
        private final Context context;
        private final String applicationId;
        private final Bundle parameters;
        private OnCompleteListener listener;

        public FeedDialogBuilder(Context context, String applicationId, Bundle parameters) {
            this.context = context;
            this.applicationId = applicationId;
            this.parameters = parameters;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener l) { listener = l; return this; }

        public WebDialog build() { return new WebDialog(listener); }
    }
}
