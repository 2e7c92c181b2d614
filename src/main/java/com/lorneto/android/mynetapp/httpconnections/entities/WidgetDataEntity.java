/*
 * A plain holder for four strings, all set through the constructor and left public so callers can
 * change them.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class WidgetDataEntity {

    public String title;
    public String img320x180;
    public String iplink;
    public String json_url;

    public WidgetDataEntity(String title, String img320x180, String iplink, String json_url) {
        this.title = title;
        this.img320x180 = img320x180;
        this.iplink = iplink;
        this.json_url = json_url;
    }
}
