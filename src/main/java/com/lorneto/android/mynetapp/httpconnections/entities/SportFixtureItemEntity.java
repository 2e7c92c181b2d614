/*
 * One match fixture with its date, team ids, names, links, images, scores and formatted date and
 * time. Scores are untyped because they may arrive as a string, an integer or a double. The two
 * getters turn them into display text, using "-" when there is no score.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class SportFixtureItemEntity implements Serializable {
    public String date;
    public int team_1;
    public int team_2;
    public String team1Name;
    public String team2Name;
    public String team1Url;
    public String team2Url;
    public String team1Img;
    public String team2Img;
    public Object team1Score;
    public Object team2Score;
    public String formattedDate;
    public String formattedTime;

    /**
     * Checks in this order: null gives "-"; a String gives itself, or "-" if empty; an Integer
     * gives its digits; a Double is truncated, so 2.0 and 2.7 both give "2"; any other type gives
     * "-". Gson fills Object fields with Double for JSON numbers, so the Double branch handles
     * those.
     */
    public String getTeam1ScoreAsText() {
        if (team1Score == null) return "-";

        if (team1Score instanceof String) {
            String score = (String) team1Score;
            if (score.isEmpty()) return "-";
            else return score;
        } else if (team1Score instanceof Integer) {
            return "" + team1Score;
        } else if (team1Score instanceof Double) {
            return "" + ((Double) team1Score).intValue();
        }

        return "-";
    }

    /**
     * Applies the same rules to team2Score. Keep this method in step with getTeam1ScoreAsText.
     */
    public String getTeam2ScoreAsText() {
        if (team2Score == null) return "-";

        if (team2Score instanceof String) {
            String score = (String) team2Score;
            if (score.isEmpty()) return "-";
            else return score;
        } else if (team2Score instanceof Integer) {
            return "" + team2Score;
        } else if (team2Score instanceof Double) {
            return "" + ((Double) team2Score).intValue();
        }

        return "-";
    }
}
