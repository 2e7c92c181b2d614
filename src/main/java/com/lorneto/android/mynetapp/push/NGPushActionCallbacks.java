/*
 * Implements Obsalio's push lifecycle callbacks. Registration, receive, open, dismiss and
 * button-click each only write a verbose log line, and carousel selection does nothing. All the
 * logs use the tag "sample" except onPushOpen, which logs under "Obsalio". No callback changes app
 * state or shows UI.
 */
package com.lorneto.android.mynetapp.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioPushObject;
import com.obsalio.callbacks.NMPushActionCallbacks;

public class NGPushActionCallbacks implements NMPushActionCallbacks {
    @Override
    public void onPushRegister(Context context, String token, String registrationId) {
        Log.v("sample", "onPushRegister");
    }

    @Override
    public void onPushReceive(Context context, Bundle data, ObsalioPushObject obsalioPushObject) {
        Log.v("sample", "onPushReceive");
    }

    @Override
    public void onPushOpen(Context context, Bundle data, ObsalioPushObject obsalioPushObject) {
        Log.v("Obsalio", "onPushOpen");
    }

    @Override
    public void onPushDismiss(Context context, Bundle data, ObsalioPushObject obsalioPushObject) {
        Log.v("sample", "onPushDismiss");
    }

    @Override
    public void onPushButtonClicked(Context context, Bundle data, ObsalioPushObject obsalioPushObject) {
        Log.v("sample", "onPushButtonClicked");
    }

    /**
     * Carousel selection is ignored entirely, without even a log line.
     */
    @Override
    public void onCarouselObjectSelected(Context context, Bundle data, ObsalioPushObject obsalioPushObject, int i, ObsalioCarouselObject obsalioCarouselObject) {

    }
}
