/*
 * Empty marker class with no fields; only its type distinguishes it.
 */
package com.lorneto.android.mynetapp.otto;

public class AvatorAddPhotoEvent {

    public AvatorAddPhotoEvent() {

    }
}
