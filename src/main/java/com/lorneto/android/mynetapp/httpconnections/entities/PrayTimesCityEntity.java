package com.lorneto.android.mynetapp.httpconnections.entities;

/**
 * A country, city or state of the pray-times locations: its type, its slug (the path segment of
 * the times URL) and its display name.
 */
public class PrayTimesCityEntity {
    String type;
    String slug;
    String name;

    public PrayTimesCityEntity(String type, String slug, String name) {
        this.type = type;
        this.slug = slug;
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }
}
