package com.drabenex.gamescommon.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands a received push to the app's notification receiver.
 */
public final class NotificationHandler {

    public static final String ACTION = "com.drabenex.DISPLAY_MESSAGE";

    private NotificationHandler() {
    }

    public static void handle(Context context, Bundle extras) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }
}
