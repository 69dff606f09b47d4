// Stand-in for the Facebook Android SDK (com.facebook:facebook-android-sdk): its base exception.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(Throwable cause) {
        super(cause);
    }
}
