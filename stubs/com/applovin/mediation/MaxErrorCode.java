// Stand-in for the AppLovin MAX SDK: MaxErrorCode.
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;

    private MaxErrorCode() {}

    /** The error that every load gets here. */
    static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() { return NO_FILL; }

            @Override
            public String getMessage() { return "No Fill"; }

            @Override
            public String toString() { return "MaxError{code=" + NO_FILL + ", message=No Fill}"; }
        };
    }
}
