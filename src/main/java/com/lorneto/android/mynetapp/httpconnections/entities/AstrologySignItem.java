/*
 * A serializable pair of a sign's name and its daily_url.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class AstrologySignItem implements Serializable {
    public String name;
    public String daily_url;
}
