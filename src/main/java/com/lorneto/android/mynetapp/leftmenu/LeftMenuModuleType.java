/*
 * Kinds of left-menu row, each carrying a fixed int code (0 through 7 in declaration order) that
 * getTypeCode returns.
 */
package com.lorneto.android.mynetapp.leftmenu;

public enum LeftMenuModuleType {
    HEADER(0),
    ITEM(1),
    SUB_ITEM(2),
    SHOW_ALL(3),
    DIVIDER(4),
    USER_PROFILE(5),
    SPONSORED(6),
    ADS_FREE(7);

    private int code;
    LeftMenuModuleType(int i) {
        code = i;
    }

    public int getTypeCode() {
        return code;
    }
}
