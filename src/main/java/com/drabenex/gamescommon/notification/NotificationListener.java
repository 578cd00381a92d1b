package com.drabenex.gamescommon.notification;

import android.os.Bundle;

/**
 * A screen that takes some pushes itself, so no system notification is shown for them.
 */
public interface NotificationListener {

    boolean isSupportedNotification(Bundle extras);
}
