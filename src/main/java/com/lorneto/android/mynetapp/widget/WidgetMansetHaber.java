/*
 * Holds one headline: a thumbnail URL, a title and a link, which Gson fills from JSON fields with
 * the same names. The 640x360 accessors read and write img320x180.
 */
package com.lorneto.android.mynetapp.widget;

public class WidgetMansetHaber {
    String img320x180;
    String title;
    String iplink;

    public String getImg640x360() {
        return img320x180;
    }

    public void setImg640x360(String img640x360) {
        this.img320x180 = img640x360;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIplink() {
        return iplink;
    }

    public void setIplink(String iplink) {
        this.iplink = iplink;
    }

    public WidgetMansetHaber() {
    }
}
