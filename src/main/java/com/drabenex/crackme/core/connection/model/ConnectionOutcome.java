/*
 * Immutable result record holding "Yes" with no message on success, or "No" with a caller-given
 * reason on failure.
 */
package com.drabenex.crackme.core.connection.model;

public class ConnectionOutcome {
    private final String status;
    private final String message;

    private ConnectionOutcome(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public static ConnectionOutcome success() {
        return new ConnectionOutcome("Yes", null);
    }

    public static ConnectionOutcome failure(String reason) {
        return new ConnectionOutcome("No", reason);
    }
}
