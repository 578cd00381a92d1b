/*
 * Stand-in for Chartboost (the SDK is not served). The app only starts it and hands on its
 * activity's lifecycle; it shows no ads, so the stand-in keeps the app id and the host activity.
 */
package com.chartboost.sdk;

import android.app.Activity;

public final class Chartboost {

    private static String appId;
    private static String appSignature;
    private static Activity hostActivity;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
        appSignature = signature;
        hostActivity = activity;
    }

    public static void onCreate(Activity activity) {
        hostActivity = activity;
    }

    public static void onStart(Activity activity) {
        hostActivity = activity;
    }

    public static void onResume(Activity activity) {
        hostActivity = activity;
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        if (hostActivity == activity) {
            hostActivity = null;
        }
    }
}
