/*
 * Groups matches under one league, with the league's details flattened into fields, and models
 * each match with its scores, events and status. Match.isLive compares the numeric status against
 * a set of MatchStatus values. Match.getDate parses the date string and falls back to the current
 * time, and getFormattedDate then reduces that result to a day.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.lorneto.android.mynetapp.foryou.livescore.MatchStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiveScoreMatchesEntity {

    public int leagueId;
    public String leagueName;
    public String leagueLogo;
    public int leagueCountryId;
    public int leagueOrdering;
    public String leagueWebUrl;

    public ArrayList<Match> matches;

    /**
     * Starts false; switchSelectedState flips it in place.
     */
    public boolean isSelected;

    public void switchSelectedState() {

        isSelected = !(isSelected);
    }

    public static class Match {
        public int id;
        public int league_id;
        public int stage_id;
        public int group_id;
        public Scores scores;
        public String referee;
        public String stadium;
        public League league;
        public int team_2;
        /**
         * Fields typed Object or ArrayList<Object> keep whatever shape Gson builds from the JSON,
         * such as maps, lists or Doubles; this class does not inspect them.
         */
        public ArrayList<Object> comments;
        public int live_comment;
        public String date;
        public Object side_referee_2;
        public String team_1_name;
        public String type;
        public ArrayList<Event> events;
        public int season;
        public boolean isFavoriteTeamsMatch;
        public boolean isMatchFavorited;
        /**
         * Uses the league-level Team type, not this file's own Team class.
         */
        public LiveScoreLeaguesEntity.Team favoriteTeam;
        public int status;
        public String team_2_name;
        public String team_1_logo;
        public int team_1;
        public Object side_referee_1;
        public Object stoppage;
        public boolean hasNewEvent;
        public Object coaches;
        public Object players;
        public Object statistic;
        public int round;
        public String team_2_logo;
        public String web_url;
        public SpecialStatu special_statu;
        public String minute;


        /**
         * True when status equals any of the ten listed in-play values, which include the
         * half-time and penalty states; any other value gives false.
         */
        public boolean isLive() {

            return (status == MatchStatus.LIVE.value || status == MatchStatus.FIRST_HALF.value || status == MatchStatus.SECOND_HALF.value || status == MatchStatus.HALF_TIME.value || status == MatchStatus.EXTRA_FIRST_HALF.value || status == MatchStatus.EXTRA_SECOND_HALF.value || status == MatchStatus.EXTRA_HALF_TIME.value || status == MatchStatus.PENALTIES.value || status == MatchStatus.EXTRA_TIME.value || status == MatchStatus.PENALTIES_TIME.value);
        }

        /**
         * Parses date as yyyy-MM-dd HH:mm:ss in the default time zone. A malformed string falls
         * back to the current time, so such a match sorts or groups as if it were happening now.
         */
        public Date getDate() {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                // Parsing is lenient by default, so an out-of-range month such as 13 rolls into
                // the following year instead of failing.
                return simpleDateFormat.parse(date);
            } catch (ParseException e) {
                // unparseable date falls back to now
            }

            return new Date();
        }

        /**
         * Formats the parsed instant back as yyyy-MM-dd and drops the time, so 21:30 and 09:00 on
         * the same day give the same string; an unparseable date yields today's day.
         */
        public String getFormattedDate() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(getDate());

        }
    }

    public static class SpecialStatu {
        public int id;
        public String name;
        public String shortName;
    }

    public static class League {
        public int id;
        public int country_id;
        public int ordering;
        public String type;
        public String name;
        public Object abbr;
        public Object extra;
        public ArrayList<Team> teams;
    }

    /**
     * Holds three score snapshots of the same shape, each keeping the team scores as strings.
     */
    public static class Scores {
        public Current current;
        public FullTime full_time;
        public HalfTime half_time;
    }

    /**
     * A separate class from LiveScoreLeaguesEntity.Team; Match.favoriteTeam uses that other class
     * instead.
     */
    public static class Team {
        public int id;
        public String name;
        public Form form;
    }

    /**
     * Carries two player id and name pairs plus a team_index for the side.
     */
    public static class Event {

        public String event_type;

        public int minute;

        public int player_id_1;

        public String player_id_1_name;

        public int player_id;

        public String player_name;

        public int team_index;
    }

    /**
     * Like the league Form, it wraps the list one level deep, as form.form.
     */
    public static class Form {
        public ArrayList<String> form;
    }

    public static class Current {
        public String team_2_score;
        public String score_type;
        public String team_1_score;
    }


    public static class HalfTime {
        public String team_2_score;
        public String score_type;
        public String team_1_score;
    }

    public static class FullTime {
        public String team_2_score;
        public String score_type;
        public String team_1_score;
    }
}
