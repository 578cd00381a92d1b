package com.drabenex.tools.debug;

/**
 * Process-wide debug switch. Debug-only features (crash catcher, debug keys, debug toasts) run
 * only while it is on; the application turns it off at start.
 */
public final class DebugMode {

    private static boolean enabled;
    private static String password = "";

    private DebugMode() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        DebugMode.enabled = enabled;
    }

    /**
     * The debug password sent with debug requests; none is known here, so it is empty.
     */
    public static String getPassword() {
        return password;
    }
}
