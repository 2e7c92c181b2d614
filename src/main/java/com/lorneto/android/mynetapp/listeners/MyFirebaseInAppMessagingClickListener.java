/*
 * Handles taps on Firebase in-app message actions. The action URL is compared case-insensitively
 * against two fixed links, and both branches are empty, so a click triggers nothing here. A null
 * action URL matches neither branch.
 */
package com.lorneto.android.mynetapp.listeners;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class MyFirebaseInAppMessagingClickListener implements FirebaseInAppMessagingClickListener {

    public MyFirebaseInAppMessagingClickListener() {
    }

    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        String actionUrl = action.getActionUrl();
        if ("portalapp://notification-settings".equalsIgnoreCase(actionUrl)) {
            // No action is taken for this link.
        } else if ("http://www.portal.example/applink/bildirim-ayarlari".equalsIgnoreCase(actionUrl)) {
            // No action is taken for this link.
        }
    }
}
