/*
 * Plain holder for a tag, its service name and an enabled flag, with an empty and an all-fields
 * constructor.
 */
package com.lorneto.android.mynetapp.httpconnections.models;

public class IMATagInfo {
    public String tag;
    public String service;
    public boolean enabled;

    public IMATagInfo() {
    }

    public IMATagInfo(String tag, String service, boolean enabled) {
        this.tag = tag;
        this.service = service;
        this.enabled = enabled;
    }
}
