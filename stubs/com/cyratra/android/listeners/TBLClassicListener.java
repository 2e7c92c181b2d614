// Stand-in for the content widget SDK's unit listener (com.cyratra.android.listeners.TBLClassicListener).
package com.cyratra.android.listeners;

public abstract class TBLClassicListener {

    /**
     * Returns true when the widget should open the clicked item itself.
     */
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }

    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }
}
