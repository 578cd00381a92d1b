/*
 * Runs on the IntentService worker thread and deletes the one stored notification whose id arrives
 * as the int extra notiId.
 */
package com.drabenex.gamescommon.notification;

import android.app.IntentService;
import android.content.Intent;

import com.drabenex.gamescommon.datasource.NotificationDataSource;

public class ChatNotificationCleanningService extends IntentService {
    /**
     * This class never assigns it; the subclass sets it in onCreate before any intent is handled.
     */
    protected NotificationDataSource dataSource;

    public ChatNotificationCleanningService() {
        super(ChatNotificationCleanningService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra yields -1, so removal is skipped, as it is for any negative id.
        final int notiId = intent.getIntExtra("notiId", -1);
        if (notiId >= 0) {
            dataSource.removeNotification(notiId);
        }
    }
}
