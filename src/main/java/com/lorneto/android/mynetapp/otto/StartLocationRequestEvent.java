/*
 * Empty marker class with no fields and an empty constructor.
 */
package com.lorneto.android.mynetapp.otto;

public class StartLocationRequestEvent {

    public StartLocationRequestEvent() {

    }
}
