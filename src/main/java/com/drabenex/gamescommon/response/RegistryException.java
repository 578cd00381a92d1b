/*
 * Checked exception carrying a LoginResponse. The other three constructors all funnel into the
 * (LoginResponse, Exception) one, which uses the response's message as the exception message and
 * keeps the response for getError.
 */
package com.drabenex.gamescommon.response;

public class RegistryException extends Exception {

    private static final long serialVersionUID = 7357855356208009145L;
    LoginResponse error;

    public RegistryException(LoginResponse loginResponse) {
        this(loginResponse, null);
    }

    public RegistryException(int loginResponseCode, String message) {
        this(new LoginResponse(loginResponseCode, message));
    }

    /**
     * A null loginResponse fails here with NullPointerException.
     */
    public RegistryException(LoginResponse loginResponse, Exception e) {
        super(loginResponse.getMessage(), e);
        this.error = loginResponse;
    }

    public RegistryException(int loginResponseCode, String message, Exception e) {
        this(new LoginResponse(loginResponseCode, message), e);
    }

    public LoginResponse getError() {
        return error;
    }
}
