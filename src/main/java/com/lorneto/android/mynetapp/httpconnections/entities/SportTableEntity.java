/*
 * A standings table with a type string and a list of rows. Each row gives a team's id, name, logo,
 * link, position, points, games played, won, drawn and lost, goals for and against, and an int
 * avarage.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;
import java.util.List;

public class SportTableEntity implements Serializable {
    public String type;
    public List<SportTableItemEntity> data;

    public static class SportTableItemEntity implements Serializable {
        public int played;
        public int team_id;
        public String logo;
        public String team_name;
        public String url;
        public int points;
        public int position;
        public int goals_against;
        public int won;
        public int drawn;
        public int avarage;
        public int goals_for;
        public int lost;
    }
}
