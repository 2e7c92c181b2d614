/*
 * Carries one url string in a public field set at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class OpenNewsLetterEvent {
    public String url;

    public OpenNewsLetterEvent(String url) {
        this.url = url;
    }
}
