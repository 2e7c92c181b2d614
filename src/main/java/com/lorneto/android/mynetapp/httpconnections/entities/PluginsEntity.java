/*
 * Pairs a status flag with a DetailEntity body and has no behavior.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class PluginsEntity {
    public boolean status;
    public DetailEntity body;
}
