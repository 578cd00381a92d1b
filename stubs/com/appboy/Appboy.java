/*
 * Stand-in for the Appboy marketing SDK (not served). Nothing is sent: the configured api key, the
 * push registration id and the users (an anonymous one until changeUser) are kept in memory.
 */
package com.appboy;

import android.content.Context;

import com.appboy.configuration.AppboyConfig;

import java.util.HashMap;
import java.util.Map;

public class Appboy {

    private static Appboy instance;
    private static AppboyConfig config;

    private final Map<String, AppboyUser> users = new HashMap<>();
    private AppboyUser currentUser = new AppboyUser(null);
    private String pushRegistrationId;

    public static synchronized boolean configure(Context context, AppboyConfig appboyConfig) {
        if (instance != null) {
            return false;
        }
        config = appboyConfig;
        return true;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public synchronized void registerAppboyPushMessages(String registrationId) {
        pushRegistrationId = registrationId;
    }

    public synchronized AppboyUser changeUser(String userId) {
        AppboyUser user = users.get(userId);
        if (user == null) {
            user = new AppboyUser(userId);
            users.put(userId, user);
        }
        currentUser = user;
        return user;
    }

    public synchronized AppboyUser getCurrentUser() {
        return currentUser;
    }
}
