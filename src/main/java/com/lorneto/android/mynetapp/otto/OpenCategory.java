/*
 * Carries an int index in a public field set at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class OpenCategory {
    public int index;

    public OpenCategory(int index) {
        this.index = index;
    }
}
