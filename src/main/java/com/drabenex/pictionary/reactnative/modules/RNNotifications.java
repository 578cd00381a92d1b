/*
 * React Native module registered as "RNNotifications" that lets JavaScript clear the
 * pending-activities badge through one bridge method.
 */
package com.drabenex.pictionary.reactnative.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNNotifications extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "RNNotifications";

    public RNNotifications(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Exposed to JavaScript with no arguments and no promise, so callers get no completion signal.
     */
    @ReactMethod
    public void cleanPendingUserActivities() {
        com.drabenex.pictionary.ui.activities.PendingActivitiesBadge.clear();
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
