/*
 * Schedules and cancels one-off notification broadcasts through AlarmManager. schedule puts a
 * ScheduledNotification's type and message into a broadcast to PictionaryNotificationReceiver_,
 * keyed by its request code, and sets a non-waking elapsed-time alarm. cancel2 rebuilds a
 * PendingIntent with the same receiver and request code so AlarmManager can find and drop that
 * alarm.
 */
package com.drabenex.pictionary.notification.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.notification.PictionaryNotificationReceiver_;

public class NotificationScheduler {

    private Context context;

    public NotificationScheduler(final Context context) {
        this.context = context;
    }

    public void schedule(final ScheduledNotification scheduledNotification) {
        PendingIntent intent = createTriggerIntent(scheduledNotification);

        setAlarm(intent, scheduledNotification.getDelayMillis());
    }

    /**
     * PendingIntent matching ignores extras, so this bare intent still identifies the alarm that
     * schedule set with the same request code.
     */
    public void cancel2(final int requestCode) {
        PendingIntent intent = createCancelIntent(requestCode);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(intent);
        log("Cancelled notification for request code: " + requestCode);
    }

    private PendingIntent createTriggerIntent(ScheduledNotification scheduledNotification) {
        Intent intent = new Intent(context, PictionaryNotificationReceiver_.class)
                .putExtra("notification_type", scheduledNotification.getType())
                .putExtra("message", scheduledNotification.getMessage());

        // FLAG_UPDATE_CURRENT makes a reschedule with the same request code reuse the
        // PendingIntent with the new extras, and set then replaces the earlier alarm.
        return PendingIntent.getBroadcast(context, scheduledNotification.getRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void setAlarm(PendingIntent intent, long delayInMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Time since boot, sleep included. For example, 1,000,000 plus a 60,000 ms delay gives
        // 1,060,000.
        long triggerAt = SystemClock.elapsedRealtime() + delayInMillis;
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, triggerAt, intent);
        log("Scheduled notification to trigger at " + triggerAt);
    }

    private PendingIntent createCancelIntent(int requestCode) {
        Intent intent = new Intent(context, PictionaryNotificationReceiver_.class);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void log(String message) {
        Logger.log("NotificationScheduler", message);
    }
}
