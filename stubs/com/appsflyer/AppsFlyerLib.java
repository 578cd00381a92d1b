/*
 * Stand-in for the AppsFlyer attribution SDK (not served). Nothing is sent: the tracked events and
 * the user are kept in memory and written to logcat. There is no attribution service here, so a
 * registered conversion listener is told that conversion data cannot be had.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final List<String> events = new ArrayList<>();
    private String devKey;
    private String customerUserId;
    private List<String> userEmails = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public synchronized void startTracking(Application application, String key) {
        devKey = key;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        if (listener != null) {
            listener.onInstallConversionFailure("No attribution service");
        }
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public synchronized void setUserEmails(String... emails) {
        userEmails = new ArrayList<>(Arrays.asList(emails));
    }

    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(eventName);
        Log.d(TAG, "event " + eventName + " " + eventValues + " user " + customerUserId);
    }
}
