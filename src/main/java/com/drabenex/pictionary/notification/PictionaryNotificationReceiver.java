/*
 * Pictionary's notification receiver, which supplies the white small icon and hands push extras to
 * NotificationFactory, so an unrecognised bundle produces a null model.
 */
package com.drabenex.pictionary.notification;

import android.content.Context;
import android.os.Bundle;

import com.drabenex.gamescommon.notification.NotificationReceiver;
import com.drabenex.gamescommon.notification.model.NotificationModel;
import com.drabenex.pictionary.R;

public class PictionaryNotificationReceiver extends NotificationReceiver {

    @Override
    protected int getSmallIcon() {
        return R.drawable.notification_white;
    }

    @Override
    protected NotificationModel parseNotification(final Context context, final Bundle extras) {
        return NotificationFactory.create(context, extras);
    }

}
