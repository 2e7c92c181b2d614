package com.lorneto.android.mynetapp.httpconnections.entities;

/**
 * One field of the feedback form as it is posted: key, label and value.
 */
public class FeedbackEntity {
    String key;
    String label;
    String value;

    public FeedbackEntity(String key, String label, String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }
}
