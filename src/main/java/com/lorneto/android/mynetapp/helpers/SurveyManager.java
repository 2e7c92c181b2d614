/*
 * Stores solved surveys with Hawk under one key as a list, newest first, and answers lookups by
 * reloading that list and scanning it by id. A static helper pulls a quoted numeric survey_id
 * value out of text.
 */
package com.lorneto.android.mynetapp.helpers;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class for managing and storing the choices for a Survey Entity
 */
public class SurveyManager {

    /**
     * Created lazily on the first getInstance call and reused afterward.
     */
    private static SurveyManager instance;

    private final static String SURVEY_CHOICES_KEY = "SurveyChoices";

    public static SurveyManager getInstance() {
        if (instance == null) {
            instance = new SurveyManager();
        }
        return instance;
    }

    public boolean isQuestionAnswered(ItemsEntity surveyItemsEntity) {
        return false;
    }

    /**
     * Returns true if any saved survey has this id. Empty storage gives false.
     */
    public boolean isSurveySolved(int surveyId) {
        ArrayList<SurveyEntity> localSolvedSurveys = getSavedSurveys();
        for (SurveyEntity localSolvedSurvey : localSolvedSurveys) {
            if (localSolvedSurvey.id == surveyId)
                return true;
        }
        return false;
    }

    /**
     * Returns the first match. Because saves insert at index 0, this is the most recently saved
     * entry when an id was stored more than once.
     */
    public SurveyEntity getSurveyForId(int surveyId) {
        ArrayList<SurveyEntity> localSolvedSurveys = getSavedSurveys();
        for (SurveyEntity localSolvedSurvey : localSolvedSurveys) {
            if (localSolvedSurvey.id == surveyId)
                return localSolvedSurvey;
        }
        return null;
    }

    /**
     * options is an index into the first question's option list. An out-of-range index throws
     * before anything is stored. The passed entity itself is modified, and any earlier entry with
     * the same id is kept.
     */
    public void saveQuestionAnswer(SurveyEntity surveyEntity, int options) {
        ArrayList<SurveyEntity> localSolvedSurveys = getSavedSurveys();
        surveyEntity.questions.get(0).options.get(options).checkedByUser = true;
        surveyEntity.isSolved = true;
        localSolvedSurveys.add(0, surveyEntity);
        Hawk.put(SURVEY_CHOICES_KEY, localSolvedSurveys);
    }

    public ArrayList<SurveyEntity> getSavedSurveys() {
        // Gives an empty list when nothing has been stored under the key.
        return Hawk.get(SURVEY_CHOICES_KEY, new ArrayList<SurveyEntity>());
    }


    /**
     * For the input `survey_id="42"` this returns "42". Matching ignores case, and the two quotes
     * need not match each other. Null input makes matcher throw, which is caught, so the method
     * returns "-1".
     */
    public static String extractSurveyId(String input) {
        try {
            String pattern = "survey_id=['\"](\\d+)['\"]";

            Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(input);

            if (m.find()) {
                return m.group(1);  // Returns the first captured group (the number)
            }
        } catch (Exception e) {
            System.out.println("Error creating regex: " + e.getMessage());
        }

        return "-1";  // Return -1 if no match is found
    }

    private void saveBookmarkedFeeds(ArrayList<ItemsEntity> bookmarkedFeeds) {

    }

}
