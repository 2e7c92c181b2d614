/*
 * Reports whether login succeeded and whether the user was already logged in; each package-visible
 * flag has a getter and a setter.
 */
package com.lorneto.android.mynetapp.otto;

public class UserLoginFinishEvent {

    boolean succeed;
    boolean alreadyLoggedIn;

    public boolean isAlreadyLoggedIn() {
        return alreadyLoggedIn;
    }

    public void setAlreadyLoggedIn(boolean alreadyLoggedIn) {
        this.alreadyLoggedIn = alreadyLoggedIn;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    /**
     * The argument order is succeed, then alreadyLoggedIn. Swapping them still compiles, since
     * both are boolean.
     */
    public UserLoginFinishEvent(boolean succeed,boolean alreadyLoggedIn){
        this.alreadyLoggedIn = alreadyLoggedIn;
        this.succeed = succeed;
    }
}
