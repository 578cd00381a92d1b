/*
 * Logging sink taking a tag and message, plus a throwable for errors.
 */
package com.drabenex.pictionary.reporting;

public interface Logger {
    void log(String tag, String message);

    void logError(String tag, String message, Throwable throwable);
}
