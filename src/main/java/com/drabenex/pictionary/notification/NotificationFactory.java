/*
 * Turns a push notification's extras bundle into a NotificationModel and records its receipt for
 * analytics. Generic types (GENERIC and three chest types, matched case-insensitively) become a
 * blue-coloured MessageNotification. A data.TYPE of NEW_MESSAGE becomes a ChatNotification, and
 * anything else yields null.
 */
package com.drabenex.pictionary.notification;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.drabenex.gamescommon.notification.model.NotificationModel;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.notification.tracking.NotificationTracker;
import com.drabenex.pictionary.notification.types.ChatNotification;
import com.drabenex.pictionary.notification.types.MessageNotification;

public class NotificationFactory {

    public static NotificationModel create(final Context context, final Bundle extras) {
        NotificationModel notificationModel = null;
        final NotificationTracker tracker = new NotificationTracker();
        final String notificationType = getExtra(extras,"notification_type");
        // Checked first, so a bundle with notification_type free_chest and data.TYPE NEW_MESSAGE
        // becomes a MessageNotification. A missing type reads as null, which equalsIgnoreCase
        // treats as no match.
        if (isGenericType(notificationType)) {
            notificationModel = createGenericNotification(context, extras);
            // notificationType is non-null here because it matched, and MessageNotification's
            // content text defaults to an empty string, so neither value is null.
            tracker.trackNotification(notificationType,notificationModel.getContentText().toString());
        } else if (isNewMessage(extras)) {
            notificationModel = new ChatNotification(context, extras);
            tracker.trackChat(getExtra(extras,"data.TYPE"));
        }
        // Null when neither branch matched, so callers must handle that.
        return notificationModel;
    }

    private static NotificationModel createGenericNotification(final Context context, final Bundle extras) {
        NotificationModel notificationModel = new MessageNotification(context, extras);
        notificationModel.setColor(ContextCompat.getColor(context, R.color.blue_electric_light));
        return notificationModel;
    }

    private static boolean isNewMessage(Bundle extras) {
        return "NEW_MESSAGE".equalsIgnoreCase(getExtra(extras,"data.TYPE"));
    }

    private static String getExtra(final Bundle extras, final String key) {
        return readExtra(extras, key);
    }

    private static boolean isGenericType(final String type){
        return "GENERIC".equalsIgnoreCase(type) ||
                "chest_ready_to_open".equalsIgnoreCase(type) ||
                "free_chest".equalsIgnoreCase(type) ||
                "not_unlocking_chest".equalsIgnoreCase(type);
    }

    private static String readExtra(Bundle extras, String string) {
        return extras.getString(string);
    }

}
