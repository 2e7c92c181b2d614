/*
 * Process-wide singleton holding two launch-source flags, both false until set. getInstance
 * creates it lazily under a lock, but the getters and setters themselves are not synchronized.
 */
package com.lorneto.android.mynetapp;

public class LaunchSourceState {

    private static LaunchSourceState instance;

    private boolean openedViaPush = false; // push ile açıldı
    private boolean openedViaDeeplink = false; // deeplink ile açıldı

    private LaunchSourceState() {
    }

    public static synchronized LaunchSourceState getInstance() {
        if (instance == null) {
            instance = new LaunchSourceState();
        }
        return instance;
    }

    public boolean isOpenedViaPush() {
        return openedViaPush;
    }

    public void setOpenedViaPush(boolean openedViaPush) {
        this.openedViaPush = openedViaPush;
    }

    public boolean isOpenedViaDeeplink() {
        return openedViaDeeplink;
    }

    public void setOpenedViaDeeplink(boolean openedViaDeeplink) {
        this.openedViaDeeplink = openedViaDeeplink;
    }
}
