/*
 * Carries which astrology page to open, rising sign, harmony or Chinese sign, chosen from the
 * nested enum.
 */
package com.lorneto.android.mynetapp.otto;

public class AstrologyNavigationEvent {

    public enum AstrologyNavigationPage {
        RISING_SIGN,
        HARMONY,
        CHINESE_SIGN
    }

    public AstrologyNavigationPage pageType;

    public AstrologyNavigationEvent(AstrologyNavigationPage pageType) {
        this.pageType = pageType;
    }
}
