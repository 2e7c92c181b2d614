/*
 * Carries one visibility flag, isVisible, in a public field.
 */
package com.lorneto.android.mynetapp.otto;

public class IsDetailVisible {

    public boolean isVisible;

    public IsDetailVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
