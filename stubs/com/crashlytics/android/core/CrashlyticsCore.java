/*
 * Stand-in for CrashlyticsCore (the Crashlytics SDK is not served). Nothing is sent anywhere: an
 * enabled core keeps the log, keys, user id and non-fatal exceptions in memory and in logcat, and
 * marks an uncaught crash in the app's files so that the next start tells its listener.
 */
package com.crashlytics.android.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashlyticsCore {

    private static final String TAG = "Crashlytics";
    private static final String CRASH_MARKER = "crashlytics-crash-marker";

    private final boolean disabled;
    private final CrashlyticsListener listener;
    private final List<String> log = new ArrayList<>();
    private final Map<String, String> keys = new HashMap<>();
    private final List<Throwable> loggedExceptions = new ArrayList<>();
    private String userIdentifier;
    private boolean started;

    CrashlyticsCore(boolean disabled, CrashlyticsListener listener) {
        this.disabled = disabled;
        this.listener = listener;
    }

    public void start(Context context) {
        if (disabled || started) {
            return;
        }
        started = true;
        final File marker = new File(context.getFilesDir(), CRASH_MARKER);
        if (marker.delete() && listener != null) {
            listener.crashlyticsDidDetectCrashDuringPreviousExecution();
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                marker.createNewFile();
            } catch (IOException ignored) {
                // the crash is still handed on
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public synchronized void log(String message) {
        if (started) {
            log.add(message);
            Log.d(TAG, message);
        }
    }

    public synchronized void logException(Throwable throwable) {
        if (started && throwable != null) {
            loggedExceptions.add(throwable);
            Log.w(TAG, "Non-fatal exception", throwable);
        }
    }

    public synchronized void setString(String key, String value) {
        if (started) {
            keys.put(key, value);
        }
    }

    public synchronized void setUserIdentifier(String identifier) {
        if (started) {
            userIdentifier = identifier;
        }
    }

    public static class Builder {

        private boolean disabled;
        private CrashlyticsListener listener;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public Builder listener(CrashlyticsListener listener) {
            this.listener = listener;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled, listener);
        }
    }
}
