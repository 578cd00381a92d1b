/*
 * Callback contract for reporting connection activity: which side a connection came from, its
 * status and outcome, and a formatted timestamp.
 */
package com.drabenex.crackme.core.connection;

import com.drabenex.crackme.core.connection.model.ConnectionOutcome;
import com.drabenex.crackme.core.connection.model.ConnectionSource;
import com.drabenex.crackme.core.connection.model.ConnectionStatus;
import com.drabenex.crackme.core.connection.model.ConnectionTimestamp;

public interface ConnectionEvents {

    void deliver(ConnectionSource link);

    void logStatus(ConnectionStatus status);

    void logOutcome(ConnectionOutcome status);

    void deliver(ConnectionTimestamp timestamp);
}
