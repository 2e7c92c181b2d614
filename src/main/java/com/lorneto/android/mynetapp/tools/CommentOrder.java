/*
 * Lists the ways comments can be sorted, each carrying the display label that getName returns.
 */
package com.lorneto.android.mynetapp.tools;

public enum CommentOrder {

    ONE_CIKAN("ÖNE ÇIKAN"),
    BEGENILEN("BEĞENİLEN"),
    YENILER("YENİLER"),
    ESKILER("ESKİLER");

    private String name;

    CommentOrder(String s) {
        name = s;
    }

    public String getName() {
        return name;
    }

}
