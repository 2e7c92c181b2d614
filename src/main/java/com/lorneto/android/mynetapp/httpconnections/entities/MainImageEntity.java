/*
 * Serializable image reference with url, width and height; ItemsEntity.hasValidMainImage checks
 * its url.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class MainImageEntity implements Serializable {
    public String url;
    public int width;
    public int height;
}
