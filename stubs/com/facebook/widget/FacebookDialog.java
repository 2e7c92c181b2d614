// Stand-in for the Facebook Android SDK 3.x (not served in the form the code calls): FacebookDialog. The native
// share and message dialogs need the Facebook apps, which are not installed here: canPresent* answers false and
// present() hands back a pending call that never gets a success result.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The builders' link, caption, picture and application name are stored but never reach the dialog
 * that build returns, unlike the real SDK's builders, which carry them into the dialog. Here
 * present starts no activity and only hands back a fresh request code.
 */
public class FacebookDialog {
    private static int nextRequestCode = 64207;

    private final Activity activity;

    FacebookDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        return false;
    }

    public static boolean canPresentMessageDialog(Context context, MessageDialogFeature... features) {
        return false;
    }

    public PendingCall present() {
        synchronized (FacebookDialog.class) {
            return new PendingCall(nextRequestCode++);
        }
    }

    public enum ShareDialogFeature { SHARE_DIALOG }

    public enum MessageDialogFeature { MESSAGE_DIALOG }

    public static class PendingCall {
        private final int requestCode;

        public PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() { return requestCode; }
    }

    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);

        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }

    abstract static class Builder<B extends Builder<B>> {
        final Activity activity;
        String link;
        String caption;
        String picture;
        String applicationName;

        Builder(Activity activity) {
            this.activity = activity;
        }

        @SuppressWarnings("unchecked")
        private B self() { return (B) this; }

        public B setLink(String link) { this.link = link; return self(); }

        public B setCaption(String caption) { this.caption = caption; return self(); }

        public B setPicture(String picture) { this.picture = picture; return self(); }

        public B setApplicationName(String applicationName) { this.applicationName = applicationName; return self(); }

        public boolean canPresent() { return false; }

        public FacebookDialog build() { return new FacebookDialog(activity); }
    }

    public static class ShareDialogBuilder extends Builder<ShareDialogBuilder> {
        public ShareDialogBuilder(Activity activity) {
            super(activity);
        }
    }

    public static class MessageDialogBuilder extends Builder<MessageDialogBuilder> {
        public MessageDialogBuilder(Activity activity) {
            super(activity);
        }
    }
}
