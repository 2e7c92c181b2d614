/*
 * Carries an int text size in a public field set at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class UpdateWebviews {

    public int textSize;

    public UpdateWebviews(int textSize) {
        this.textSize = textSize;
    }
}
