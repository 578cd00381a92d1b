/*
 * Value type for connection status changes. Each event is named by a status string and may carry
 * the exception that caused it. Shared constants cover the usual states, and the two factories
 * build error events. Equality and hashing use only the status, so two error events with different
 * exceptions are equal, and RECONNECTED_AGAIN equals RECONNECTED.
 */
package com.drabenex.crackme.core.connection.event;

import com.annimon.stream.Optional;

public class ConnectionEvent {

    public static ConnectionEvent CONNECTED = new ConnectionEvent("CONNECTED");
    public static ConnectionEvent DISCONNECTED = new ConnectionEvent("DISCONNECTED");
    public static ConnectionEvent RECONNECTED = new ConnectionEvent("RECONNECTED");
    // Carries the same status as RECONNECTED.
    public static ConnectionEvent RECONNECTED_AGAIN = new ConnectionEvent("RECONNECTED");
    public static ConnectionEvent AUTHENTICATED = new ConnectionEvent("AUTHENTICATED");
    public static ConnectionEvent AUTHENTICATION_FAILED = new ConnectionEvent("AUTHENTICATION_FAILED");

    private String status;
    /**
     * Stays empty for the shared constants. The public constructor wraps its exception with
     * ofNullable, so passing null also leaves it empty.
     */
    private Optional<Exception> failure = Optional.empty();

    private ConnectionEvent(String status) {
        this.status = status;
    }

    public ConnectionEvent(String status, Exception failure) {
        this(status);
        this.failure = Optional.ofNullable(failure);
    }

    /**
     * True for both RECONNECTED and RECONNECTED_AGAIN, because the two carry the same status
     * string.
     */
    public boolean isReconnected() {
        return "RECONNECTED".equals(this.status);
    }

    public boolean isAuthenticated() {
        return "AUTHENTICATED".equals(this.status);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConnectionEvent that = (ConnectionEvent) o;

        return status != null ? status.equals(that.status) : that.status == null;
    }

    @Override
    public int hashCode() {
        return status != null ? status.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ConnectionEvent{" +
                "status='" + status + '\'' +
                '}';
    }

    public static ConnectionEvent ofClosedWithError(Exception failure) {
        return new ConnectionEvent("CLOSED_WITH_ERROR", failure);
    }

    public static ConnectionEvent ofError(Exception failure) {
        return new ConnectionEvent("ERROR", failure);
    }
}
