/*
 * Carries whether an ads-free subscription already exists. The flag is package-visible, set by the
 * constructor and changeable through its setter.
 */
package com.lorneto.android.mynetapp.otto;

public class SubsUserUpdatedEvent {

    boolean alreadyHasAdsFreeSubscription;

    public boolean isAlreadyHasAdsFreeSubscription() {
        return alreadyHasAdsFreeSubscription;
    }

    public void setAlreadyHasAdsFreeSubscription(boolean alreadyHasAdsFreeSubscription) {
        this.alreadyHasAdsFreeSubscription = alreadyHasAdsFreeSubscription;
    }

    public SubsUserUpdatedEvent(boolean alreadyHasAdsFreeSubscription){
        this.alreadyHasAdsFreeSubscription = alreadyHasAdsFreeSubscription;
    }
}
