/*
 * Callback contract with a single method for the try-subscription action.
 */
package com.lorneto.android.mynetapp.leftmenu;

public interface LeftMenuProfileModelActionsListener {
    public void onClickTrySubscription();
}
