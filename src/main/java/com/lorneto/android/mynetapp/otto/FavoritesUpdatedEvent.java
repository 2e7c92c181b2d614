/*
 * Empty marker class with no fields; only its type carries information.
 */
package com.lorneto.android.mynetapp.otto;

public class FavoritesUpdatedEvent {

    public FavoritesUpdatedEvent() {

    }
}
