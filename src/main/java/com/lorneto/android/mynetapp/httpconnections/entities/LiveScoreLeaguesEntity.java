/*
 * League entry listing its teams. Each Team carries an isSelected flag that switchSelectedState
 * flips in place and isSelected reads back.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.ArrayList;

public class LiveScoreLeaguesEntity {

    public int id;
    public String type;
    public String name;
    public String logo;
    public String web_url;
    public int country_id;
    public ArrayList<Team> teams;
    public int ordering;
    public boolean featured;

    public static class Team {
        /**
         * The Form wrapper adds one level of nesting, so the JSON must hold the list as form.form.
         */
        public Form form;
        public int id;
        public String type;
        public String name;
        public String logo;
        public boolean isSelected;


        public void switchSelectedState() {

            isSelected = !(isSelected);
        }

        public boolean isSelected() {

            return isSelected;
        }

        public static class Form {
            public ArrayList<String> form;
        }
    }
}
