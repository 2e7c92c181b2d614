/*
 * Holds a single category colour string and is Serializable.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class StyleEntity implements Serializable {
   public String category_color;
}
