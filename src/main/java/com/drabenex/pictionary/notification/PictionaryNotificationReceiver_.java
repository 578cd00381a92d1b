/*
 * Receiver subclass that injects its shared settings, data source and notification filter hub
 * before handling each broadcast, and moves notification display onto a background task.
 */
package com.drabenex.pictionary.notification;

import android.content.Context;
import android.content.Intent;

import com.drabenex.gamescommon.SharedAppSettings_;
import com.drabenex.gamescommon.datasource.DataSourceProvider_;
import com.drabenex.gamescommon.notification.NotificationFilterHub_;
import com.drabenex.gamescommon.notification.NotificationReceiver;
import com.drabenex.gamescommon.notification.model.NotificationModel;

public final class PictionaryNotificationReceiver_ extends PictionaryNotificationReceiver {

    private void injectFields(android.content.Context context) {
        settings = SharedAppSettings_.getInstance_(context);
        dataSource = DataSourceProvider_.getInstance_(context);
        notificationFilterHub = NotificationFilterHub_.getInstance_(context);
    }

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        // Runs before super.onReceive so the injected fields are set before the inherited handling
        // starts.
        injectFields(context);
        super.onReceive(context, intent);
    }

    @Override
    protected void showNotification(final Context context, final NotificationModel model, final NotificationReceiver.NotificationPoster poster) {
        // Queued with an empty id and serial and a zero delay, so it is scheduled to run at once
        // on the background executor.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PictionaryNotificationReceiver_.super.showNotification(context, model, poster);
                } catch (final Throwable e) {
                    // A failure on the worker thread is handed to the default uncaught-exception
                    // handler instead of being silently dropped.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
