/*
 * Carries one uuid string, stored in a public field at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class BookmarkChangedEvent {
    public String uuid;

    public BookmarkChangedEvent(String uuid) {
        this.uuid = uuid;
    }
}
