/*
 * Carries one ads-free flag, kept private and read through isAdsFree.
 */
package com.lorneto.android.mynetapp.otto;

public class RewardedAdsFreeEvent {

    private boolean mAdsFree;

    public boolean isAdsFree() {
        return mAdsFree;
    }

    public RewardedAdsFreeEvent(boolean mAdsFree) {
        this.mAdsFree = mAdsFree;
    }
}
