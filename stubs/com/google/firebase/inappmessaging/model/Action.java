// Stand-in for firebase-inappmessaging (not served): Action, the link of a message button.
package com.google.firebase.inappmessaging.model;

public class Action {
    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() { return actionUrl; }
}
