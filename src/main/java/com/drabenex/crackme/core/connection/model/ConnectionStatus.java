/*
 * Immutable status record mirroring ConnectionOutcome: "Yes" with a null message, or "No" with the
 * given message.
 */
package com.drabenex.crackme.core.connection.model;

public class ConnectionStatus {
    private final String status;
    private final String message;

    private ConnectionStatus(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public static ConnectionStatus success() {
        return new ConnectionStatus("Yes", null);
    }

    public static ConnectionStatus failure(String message) {

        return new ConnectionStatus("No", message);
    }
}
