/*
 * Maps the short event codes found in match data to event kinds and, for goals and cards, to an
 * icon drawable. fromStringValue compares codes without regard to case and falls back to UNDEFINED
 * when nothing matches.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import com.lorneto.android.mynetapp.R;

public enum MatchEvent {
    UNDEFINED(""),
    GOAL("GOL", R.drawable.ic_live_score_ball),
    OWN_GOAL("KGOL", R.drawable.ic_live_score_own_goal),
    PENALTY_GOAL("PGOL", R.drawable.ic_live_score_penalty_goal),
    YELLOW_CARD("SK", R.drawable.ic_live_score_yellow_card),
    RED_CARD("KK", R.drawable.ic_live_score_red_card),
    SECOND_YELLOW_CARD("2SK", R.drawable.ic_live_score_second_yellow),
    SUBBED_IN("ODIN"),
    SUBBED_OUT("OD");

    /**
     * Holds -1 for the constants built with the one-argument constructor (UNDEFINED, SUBBED_IN,
     * SUBBED_OUT), which have no icon, so callers must check before using it as a resource.
     */
    private final int imageRes;
    private final String code;

    MatchEvent(final String code) {
        this.imageRes = -1;
        this.code = code;
    }

    MatchEvent(final String code, final int imageRes) {
        this.code = code;
        this.imageRes = imageRes;
    }

    public Integer getImage() {
        return imageRes;
    }

    /**
     * Scans the constants in declaration order, so "kgol" returns OWN_GOAL, and a null argument
     * matches no code.
     */
    public static MatchEvent fromStringValue(String matchEvent) {
        for (MatchEvent event : values()) {
            if (event.code.equalsIgnoreCase(matchEvent)) {
                return event;
            }
        }
        return UNDEFINED;
    }
}
