/*
 * Empty marker class with a no-argument constructor and no fields.
 */
package com.lorneto.android.mynetapp.otto;

public class GTMClearMemory {

    public GTMClearMemory() {
    }
}
