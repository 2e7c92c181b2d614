/*
 * Plain data holder for one sponsored side-menu entry, with ids, ordering and the pinned flag as
 * ints and links as strings.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class LeftMenuSponsoredContentsEntity {

    public String name;
    public String url;
    public String type;
    public String excerpt;
    public int id;
    public int service_id;
    public int post_id;
    public int ordering;
    public int pinned;
    public String media;
    public String app_link;
    public String created_at;
}
