/*
 * Fixed set of icon names. isSpecialIcon returns true only when the given string exactly and
 * case-sensitively equals one constant's name, and false for null or any other value.
 */
package com.lorneto.android.mynetapp.tools;

public enum SpecialAppIcon {
    MAYIS_19("Mayis19"),
    KASIM_10("Kasim10");

    private final String iconName;

    SpecialAppIcon(String iconName) {
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public static boolean isSpecialIcon(String appIcon) {
        if(appIcon == null)
            return false;

        for (SpecialAppIcon e : SpecialAppIcon.values()) {
            if (e.getIconName().equals(appIcon)) {
                return true;
            }
        }
        return false;
    }


}
