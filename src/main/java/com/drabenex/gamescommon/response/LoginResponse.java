package com.drabenex.gamescommon.response;

/**
 * A result code with its message (3: the store account cannot buy, 6: the purchase failed).
 */
public class LoginResponse {

    private final int responseCode;
    private final String message;

    public LoginResponse(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
