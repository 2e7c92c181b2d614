/*
 * Holds an image address with its pixel width and height, and is Serializable.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class MastheadImageEntity implements Serializable {
    public String url;
    public int width;
    public int height;
}
