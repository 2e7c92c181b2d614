// Stand-in for the legacy GCM client library (gcm.jar, not served): GCMBaseIntentService. It hands the intents that
// GCM delivers (registration result, message) to the subclass's callbacks.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    public static final String INTENT_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String INTENT_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private final String[] senderIds;

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + String.join(",", senderIds));
        this.senderIds = senderIds;
    }

    protected String[] getSenderIds(Context context) { return senderIds; }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    public abstract void onError(Context context, String errorId);

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) return;
        Context context = getApplicationContext();
        if (INTENT_RECEIVE.equals(intent.getAction())) {
            // Deleted-messages notices reach onMessage here; the library sends them to
            // onDeletedMessages.
            onMessage(context, intent);
        } else if (INTENT_REGISTRATION.equals(intent.getAction())) {
            String error = intent.getStringExtra("error");
            String registrationId = intent.getStringExtra("registration_id");
            String unregistered = intent.getStringExtra("unregistered");
            // Every error goes straight to onError, with no onRecoverableError hook or retry of
            // SERVICE_NOT_AVAILABLE as in the library.
            if (error != null) onError(context, error);
            else if (unregistered != null) onUnregistered(context, unregistered);
            else if (registrationId != null) onRegistered(context, registrationId);
        }
    }
}
