package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.Arrays;
import java.util.List;

/**
 * One day of pray times (date yyyy-MM-dd, each time HH:mm). The index of the next prayer is set
 * by the screen that shows the day.
 */
public class PrayTimesEntity {
    String date;
    String imsak;
    String gunes;
    String ogle;
    String ikindi;
    String aksam;
    String yatsi;

    private transient int upNextPrayTimeIndex;

    public String getDate() {
        return date;
    }

    public String getImsak() {
        return imsak;
    }

    public String getGunes() {
        return gunes;
    }

    public String getOgle() {
        return ogle;
    }

    public String getIkindi() {
        return ikindi;
    }

    public String getAksam() {
        return aksam;
    }

    public String getYatsi() {
        return yatsi;
    }

    /**
     * The six times of the day in order, imsak first.
     */
    public List<String> getPrayTimesAsList() {
        return Arrays.asList(imsak, gunes, ogle, ikindi, aksam, yatsi);
    }

    public int getUpNextPrayTimeIndex() {
        return upNextPrayTimeIndex;
    }

    public void setUpNextPrayTimeIndex(int upNextPrayTimeIndex) {
        this.upNextPrayTimeIndex = upNextPrayTimeIndex;
    }
}
