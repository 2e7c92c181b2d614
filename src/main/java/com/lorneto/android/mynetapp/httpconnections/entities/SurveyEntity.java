/*
 * A survey with its metadata, questions whose options carry vote counts, and possible results.
 * getTotalVoteCount adds up votesNumber across every option of every question.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.ArrayList;

public class SurveyEntity {
    public int id;
    public String title;
    public int type;
    public String start_date;
    public String end_date;
    public String image;
    public String description;
    public int show_in_mainpage;
    /**
     * Gson fills these untyped fields with whatever JSON type arrives.
     */
    public Object last_show_date;
    public Object push_sent_at;
    public ArrayList<Question> questions;
    public ArrayList<Result> results;
    public boolean isSolved;

    /**
     * questions, and each question's options, must be non-null or the loop throws. For example,
     * one question with options of 3 and 5 votes plus another with 2 gives 10.
     */
    public int getTotalVoteCount(){

        int totalVotes = 0;

        for(Question question : questions){
            for(Option option : question.options){
                totalVotes += option.votesNumber;
            }
        }

        return totalVotes;
    }


    public static class Question {
        public int id;
        public String title;
        public String image;
        public boolean textOverlay;
        public boolean optionsImage;
        public String optionsType;
        public int optionsCount;
        public Object textOverlayData;
        public boolean isOnlyImage;
        public ArrayList<Option> options;
    }

    public static class Option {
        public int id;
        public String title;
        public int votesNumber;
        public String image;
        public int resultReference;
        public float rate;
        public int is_correct;
        public String metaType;
        public String metaData;
        public boolean checkedByUser;
    }

    public static class Result {
        public int id;
        public String title;
        public String img;
        public String description;
        public String bgColor;
    }
}
