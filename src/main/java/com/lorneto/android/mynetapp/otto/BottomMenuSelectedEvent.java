/*
 * Carries an int index in a public field, set at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class BottomMenuSelectedEvent {
    public int index;
    public BottomMenuSelectedEvent(int index)
    {
        this.index = index;
    }


}
