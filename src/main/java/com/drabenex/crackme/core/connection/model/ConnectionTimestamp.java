/*
 * Wraps a millisecond time rendered in the default locale as bracketed "HH:mm:ss dd/MM/yyyy" text
 * for connection reports.
 */
package com.drabenex.crackme.core.connection.model;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ConnectionTimestamp {

    /**
     * One formatter is shared by every caller, so all access to it must go through the lock in
     * fromMillis.
     */
    private static final SimpleDateFormat timeFormat = newTimeFormat();

    private String timestamp;

    private static SimpleDateFormat newTimeFormat() {
        return new SimpleDateFormat("[HH:mm:ss dd/MM/yyyy]", Locale.getDefault());
    }

    private ConnectionTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public static ConnectionTimestamp fromMillis(long timestamp) {
        // SimpleDateFormat keeps mutable state while formatting, so concurrent calls on the shared
        // instance are serialised here.
        synchronized (timeFormat) {
            return new ConnectionTimestamp(timeFormat.format(timestamp));
        }
    }
}
