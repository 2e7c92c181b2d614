package com.lorneto.android.mynetapp.httpconnections.entities;

/**
 * A row of the notification chooser: a category that the user switches on or off.
 */
public class NotificationChooserModel {
    String categoryName;
    boolean checked;
    boolean enabled;

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
