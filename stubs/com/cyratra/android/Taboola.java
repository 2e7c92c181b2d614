// Stand-in for the content widget SDK's entry point (com.cyratra.android.Taboola).
package com.cyratra.android;

public class Taboola {

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(pageUrl, pageType);
    }
}
