/*
 * Holds HTTP constants: the 200 status code, helpers that classify a status code by its hundreds
 * band, and request header names, several of them custom names prefixed "S-". Everything is
 * reached through static nested names without creating objects.
 */
package com.fentavik.seamless.model;

/*
    class: Http
    This class contains static data related to http status and headers.
*/
public class Http {

    /**
     * Standard HTTP Status
     */
    public static class Status {
        /**
         * Standard HTTP codes
         */
        public static class Code {

            // ### OK
            public static final int OK = 200;

            // ### Helpers
            public static boolean isInformal(int code){
                // Each helper tests a half-open range, so 404 satisfies only isClientError, and
                // codes below 100 or from 600 upward satisfy none.
                return code >= 100 && code < 200;
            }

            public static boolean isSuccess(int code){
                return code >= 200 && code < 300;
            }

            public static boolean isRedirection(int code){
                return code >= 300 && code < 400;
            }

            public static boolean isClientError(int code){
                return code >= 400 && code < 500;
            }

            public static boolean isServerError(int code){
                return code >= 500 && code < 600;
            }

        }
    }

    /**
     * HTTP Header fields
     */
    public class Header {
        /**
         * These inner classes may hold statics only because the values are compile-time constants;
         * they are read as Http.Header.Field.USER_AGENT.
         */
        public class Field {
            public static final String USER_AGENT = "User-Agent";
            public static final String DEVICE_NAME = "S-Device-Name";
            public static final String DEVICE_LANGUAGE = "S-Device-Language";
            public static final String AD_ID = "S-Adv-Id";
        }
    }

}
