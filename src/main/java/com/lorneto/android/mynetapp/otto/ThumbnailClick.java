/*
 * Empty marker class; its type alone is the message.
 */
package com.lorneto.android.mynetapp.otto;

public class ThumbnailClick {

    public ThumbnailClick() {

    }
}
