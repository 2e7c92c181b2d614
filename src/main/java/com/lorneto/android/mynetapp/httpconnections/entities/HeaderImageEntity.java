/*
 * Serializable image reference made of an address plus width and height, both 0 when absent.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class HeaderImageEntity implements Serializable {
    public String url;
    public int width;
    public int height;
}
