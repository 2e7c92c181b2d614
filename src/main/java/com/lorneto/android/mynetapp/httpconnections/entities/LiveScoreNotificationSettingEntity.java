/*
 * Single notification setting option given as an id and a display name.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class LiveScoreNotificationSettingEntity {

    public int id;
    public String name;
}
