/*
 * Two on/off checks, for the video reel and the feed. Each needs its global flag to be true and
 * the service id to pass an optional list of substrings. With the defaults, both checks return
 * false.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.ArrayList;

public class TaboolaConfig {
    boolean video_reel_enabled = false;
    boolean feed_enabled = false;
    ArrayList<String> video_reel_enabled_services = new ArrayList<>();
    ArrayList<String> feed_enabled_services = new ArrayList<>();


    /**
     * A null or empty id gives false. A null or empty list allows every service; otherwise the id
     * must contain one of the entries. For example, with list ["news"] and id "x-news", the result
     * is true if video_reel_enabled is true and false if it is not.
     */
    public boolean isTaboolaVideoReelEnabled(String serviceId){

        if (serviceId == null || serviceId.isEmpty()) {
            return false;
        }

        boolean taboolaEnabled = true;
        if (video_reel_enabled_services != null && !video_reel_enabled_services.isEmpty()) {
            taboolaEnabled = false;
            for (String enabledServiceId: video_reel_enabled_services) {
                if (serviceId.contains(enabledServiceId)){
                    taboolaEnabled = true;
                }
            }
        }

        if(taboolaEnabled && video_reel_enabled){
            return true;
        }
        return false;


    }




    /**
     * Same rules as the video reel check, but using feed_enabled and feed_enabled_services.
     */
    public boolean isTaboolaFeedEnabled(String serviceId){

        if (serviceId == null || serviceId.isEmpty()) {
            return false;
        }

        boolean taboolaEnabled = true;
        if (feed_enabled_services != null && !feed_enabled_services.isEmpty()) {
            taboolaEnabled = false;
            for (String enabledServiceId: feed_enabled_services) {
                if (serviceId.contains(enabledServiceId)){
                    taboolaEnabled = true;
                }
            }
        }

        if(taboolaEnabled && feed_enabled){
            return true;
        }
        return false;


    }
}
