/* Stand-in for the Facebook SDK's FacebookException (sign-in services are stand-ins here). */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
