/*
 * Reports notification analytics. Receipt events carry the lowercased type and message text, with
 * chat receipts using the word chat. Opens are reported only for intents flagged
 * from_notification, with the type defaulting to GENERIC.
 */
package com.drabenex.pictionary.notification.tracking;

import android.content.Intent;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.analytics.AnalyticsTracker;

public class NotificationTracker {

    public void trackNotification(String type, String message) {
        trackReceived(type, message);
    }

    public void trackChat(String type) {
        trackReceived(type, "chat");
    }

    public void trackIntent(final Intent intent) {
        if (isFromNotification(intent)) {
            // Either chat extra marks the open as chat. Otherwise the message extra is reported,
            // or an empty string when it is absent.
            String action = hasChatExtra(intent) ? "chat" : getStringExtra(intent, "message");
            AnalyticsTracker.trackNotificationOpen(getNotificationType(intent), action);
        }
    }

    private void trackReceived(String type, String message) {
        com.drabenex.tracking.Attributes params = new com.drabenex.tracking.Attributes();
        // Both values must be non-null. Locale.ENGLISH keeps the lowercase form independent of the
        // device locale, for example Turkish dotless i.
        params.putString("type", type.toLowerCase(java.util.Locale.ENGLISH));
        params.putString("string", message.toLowerCase(java.util.Locale.ENGLISH));
        new AnalyticsTracker().trackEvent(com.drabenex.pictionary.analytics.AnalyticsEvent.notificationReceived, params);
    }

    private String getNotificationType(Intent intent) {
        String type = getStringExtra(intent, "type");

        // MessageNotification's open intent sets notification_type rather than type, so those
        // opens report GENERIC.
        return TextUtils.isEmpty(type) ? "GENERIC" : type;
    }

    private String getStringExtra(final Intent intent, final String extraId) {
        return Optional.ofNullable(intent.getStringExtra(extraId)).orElse("");
    }

    private boolean hasChatExtra(final Intent intent) {
        return intent.hasExtra("go_to_chat_list") || intent.hasExtra("go_to_chat");
    }

    private boolean isFromNotification(Intent intent) {
        return intent.getBooleanExtra("from_notification", false);
    }

}
