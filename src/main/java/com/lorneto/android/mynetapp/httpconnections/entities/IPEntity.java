/*
 * Single-field holder for an IP address string.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class IPEntity {
    public String ip;
}
