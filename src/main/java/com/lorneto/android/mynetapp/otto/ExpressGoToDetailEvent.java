/*
 * Carries an int position in a public field set at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class ExpressGoToDetailEvent {
    public int position;

    public ExpressGoToDetailEvent(int position) {
        this.position = position;
    }
}
