package com.drabenex.pictionary.chestnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.reward2.ChestRewardData;
import com.drabenex.pictionary.chest.RewardTable;
import com.drabenex.pictionary.notification.PictionaryNotificationReceiver_;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.storage.ResourceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

/**
 * A chest that starts unlocking schedules its "chest ready" notifications; when the first alarm
 * fires, the app's receiver posts the notification naming the chest.
 */
@RunWith(RobolectricTestRunner.class)
public class ChestReadyNotificationTest {

    @Test
    public void theFiredChestReadyAlarmPostsItsNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Chest chest = new Chest("chest-1", 1, "Tier-2", 3_600_000L, 0L,
                new ChestRewardData(3600, 10, 50, 2, 1800),
                new RewardTable.Builder().addTier(3600, Collections.singletonList(Capital.create("GEMS", 10))).build());
        new ChestNotificationScheduler(new NotificationScheduler(app), ResourceProvider.getInstance())
                .scheduleChestReadyNotificationAt(chest, 60_000L);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(3, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        first.operation.send();
        NotificationManager notifications = posted(app, 1);
        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        String expected = app.getString(R.string.noti_chest_ready_1, app.getString(R.string.prize_chest_02));
        assertEquals(expected, String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertTrue(posted.contentIntent != null);
    }

    @Test
    public void cancellingTheChestReadyNotificationsRemovesTheirAlarms() {
        Context app = RuntimeEnvironment.getApplication();
        Chest chest = new Chest("chest-1", 1, "Tier-2", 3_600_000L, 0L,
                new ChestRewardData(3600, 10, 50, 2, 1800),
                new RewardTable.Builder().addTier(3600, Collections.singletonList(Capital.create("GEMS", 10))).build());
        ChestNotificationScheduler scheduler = new ChestNotificationScheduler(new NotificationScheduler(app), ResourceProvider.getInstance());
        scheduler.scheduleChestReadyNotificationAt(chest, 60_000L);

        scheduler.cancelChestReadyNotifications();
        assertEquals(0, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    @Test
    public void aChestPushIsPostedAsAMessageAndAChatPushAsAChatNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bundle chest = new Bundle();
        chest.putString("notification_type", "chest_ready_to_open");
        chest.putString("message", "Your chest is ready");
        chest.putString("url", "pictionary://games/5");
        Bundle chat = new Bundle();
        chat.putString("data.TYPE", "NEW_MESSAGE");
        chat.putString("data.OPP", "opponent");
        chat.putString("data.U", "2");
        chat.putString("data.M", "hi");
        new PictionaryNotificationReceiver_().onReceive(app, new Intent("com.drabenex.DISPLAY_MESSAGE").putExtras(chest));
        new PictionaryNotificationReceiver_().onReceive(app, new Intent("com.drabenex.DISPLAY_MESSAGE").putExtras(chat));

        NotificationManager notifications = posted(app, 2);
        Notification message = shadowOf(notifications).getNotification(0);
        assertEquals("Your chest is ready", String.valueOf(message.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("pictionary://games/5", String.valueOf(shadowOf(message.contentIntent).getSavedIntent().getData()));
        Notification chatMessage = shadowOf(notifications).getNotification(1020);
        assertEquals("hi", String.valueOf(chatMessage.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertTrue(shadowOf(chatMessage.contentIntent).getSavedIntent().getBooleanExtra("go_to_chat", false));
    }

    /** The notification manager once it shows that many notifications: the receiver posts from a background thread (10 s at most). */
    private static NotificationManager posted(Context app, int count) throws InterruptedException {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 500 && shadowOf(notifications).size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return notifications;
    }
}
