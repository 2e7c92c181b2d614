/*
 * Turns numeric match status codes into named states, and fromIntValue scans every constant,
 * returning UNDEFINED for any code with no match.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

public enum MatchStatus {
    UNDEFINED(-1), NOT_STARTED(1), FIRST_HALF(2), SECOND_HALF(3), HALF_TIME(4), EXTRA_FIRST_HALF(6), EXTRA_HALF_TIME(7), EXTRA_SECOND_HALF(8), PENALTIES(10),
    COMPLETED_WITH_PENALTIES(11),  LIVE(31), POSTPONED(21), CANCELLED(23), EXTRA_TIME(32), PENALTIES_TIME(33), COMPLETED(5);
    public int value;

    MatchStatus(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * For example, 4 gives HALF_TIME, 9 gives UNDEFINED because no constant carries it, and -1
     * also gives UNDEFINED through its own value.
     */
    public static MatchStatus fromIntValue(int statusCode) {
        for (MatchStatus status : MatchStatus.values()) {
            if (status.getValue() == statusCode) {
                return status;
            }
        }
        return UNDEFINED;
    }

}
