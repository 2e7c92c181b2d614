package com.lorneto.android.mynetapp.libraries.nestedradiobutton;

/**
 * Contract for containers that accept NestedRadioButton registrations.
 */
public interface NestedRadioGroupInterface {

    void addNestedRadioButton(NestedRadioButton nestedRadioButton);
}
