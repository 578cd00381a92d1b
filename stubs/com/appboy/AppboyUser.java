/* Stand-in for Appboy's AppboyUser (the Appboy SDK is not served): the user's attributes, kept in memory. */
package com.appboy;

import com.appboy.enums.NotificationSubscriptionType;
import com.appboy.models.outgoing.FacebookUser;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {

    private final String userId;
    private final Map<String, String> customAttributes = new HashMap<>();
    private String email;
    private NotificationSubscriptionType pushSubscription;
    private FacebookUser facebookData;

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public synchronized boolean setEmail(String email) {
        this.email = email;
        return true;
    }

    public synchronized boolean setCustomUserAttribute(String key, String value) {
        customAttributes.put(key, value);
        return true;
    }

    public synchronized boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        pushSubscription = type;
        return true;
    }

    public synchronized boolean setFacebookData(FacebookUser facebookUser) {
        facebookData = facebookUser;
        return true;
    }
}
