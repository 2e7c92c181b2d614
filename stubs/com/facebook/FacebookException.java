// Stand-in for the Facebook Android SDK (3.x widgets and 4.x FacebookSdk, no served version has both): FacebookException.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
