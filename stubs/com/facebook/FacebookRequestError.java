/* Stand-in for the Facebook SDK's FacebookRequestError (sign-in services are stand-ins here). */
package com.facebook;

public final class FacebookRequestError {

    public static final int INVALID_TOKEN = 190;

    private final int errorCode;
    private final String errorMessage;

    public FacebookRequestError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
