/*
 * Carries whether the user is already logged in, as a package-visible flag set by the constructor
 * or its setter.
 */
package com.lorneto.android.mynetapp.otto;

public class UserLoginStatusUpdatedEvent {

    boolean alreadyLoggedIn;

    public boolean isAlreadyLoggedIn() {
        return alreadyLoggedIn;
    }

    public void setAlreadyLoggedIn(boolean alreadyLoggedIn) {
        this.alreadyLoggedIn = alreadyLoggedIn;
    }

    public UserLoginStatusUpdatedEvent(boolean alreadyLoggedIn){
        this.alreadyLoggedIn = alreadyLoggedIn;
    }
}
