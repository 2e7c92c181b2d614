/*
 * Describes one league: id, name, abbreviation, number of weeks and the current week.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class SportLeagueItemEntity implements Serializable {
    public int id;
    public String name;
    public String abbr;
    public int weekCount;
    public int currentWeek;
}
