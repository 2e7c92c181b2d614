/*
 * Empty marker class; it has no fields, so its type is its content.
 */
package com.lorneto.android.mynetapp.otto;

public class DetailShareEvent {

    public DetailShareEvent() {

    }
}
