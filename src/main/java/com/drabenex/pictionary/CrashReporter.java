/*
 * Implements the reporting interface by logging each throwable to Crashlytics as a non-fatal
 * exception.
 */
package com.drabenex.pictionary;

public final class CrashReporter implements com.drabenex.pictionary.reporting.CrashReporter {
    @Override
    public void report(Throwable throwable) {
        com.crashlytics.android.Crashlytics.logException(throwable);
    }
}
