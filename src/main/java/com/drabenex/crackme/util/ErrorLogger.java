/*
 * Writes an error message and its stack trace to the Android log at error level.
 */
package com.drabenex.crackme.util;

import android.util.Log;

public class ErrorLogger {
    public void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
