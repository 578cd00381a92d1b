/* Stand-in for Appboy's NotificationSubscriptionType (the Appboy SDK is not served). */
package com.appboy.enums;

public enum NotificationSubscriptionType {
    OPTED_IN,
    SUBSCRIBED,
    UNSUBSCRIBED
}
