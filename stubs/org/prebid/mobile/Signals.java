// Stand-in for the Prebid Mobile SDK (not served): Signals.
package org.prebid.mobile;

public class Signals {
    public static class Api {
        public static final Api MRAID_2 = new Api(5);

        private final int value;

        public Api(int value) {
            this.value = value;
        }

        public int getValue() { return value; }
    }
}
