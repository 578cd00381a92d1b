/* Stand-in for Appboy's AppboyLogger (the Appboy SDK is not served): the level below which SDK logs are dropped. */
package com.appboy.support;

public final class AppboyLogger {

    private static int logLevel = android.util.Log.INFO;

    private AppboyLogger() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static boolean isLoggable(int priority) {
        return priority >= logLevel;
    }
}
