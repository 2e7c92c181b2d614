/*
 * Declares one method through which an implementer supplies a content URL string.
 */
package com.lorneto.android.mynetapp.fragments;

public interface ContentUrlSource {
    String contentUrl();
}
