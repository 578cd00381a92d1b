package com.drabenex.gamescommon.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.SharedAppSettings;
import com.drabenex.gamescommon.datasource.DataSourceProvider;
import com.drabenex.gamescommon.notification.model.NotificationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class NotificationReceiverTest {

    /** A game's chat push: stacks under one id, the text in "data.M". */
    static class ChatPush extends NotificationModel {
        ChatPush(Context context, Bundle bundle) {
            super(context, bundle);
        }
        public SpannableString getContentText() { return new SpannableString(sanitize(bundle.getString("data.M"))); }
        public SpannableString getTickerText() { return getContentText(); }
        public SpannableString getStackedText(NotificationReceiver.StackType type, Object... args) { return new SpannableString(args[0] + " messages"); }
        public boolean isStackable() { return true; }
        public void setupBuilder(NotificationCompat.Builder builder, NotificationReceiver.StackType type) { }
        public int getNotificationId() { return 1020; }
    }

    /** A game's receiver, with the shared parts injected as its generated subclass does. */
    static class GameReceiver extends NotificationReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            settings = SharedAppSettings.getInstance(context);
            dataSource = DataSourceProvider.getInstance(context);
            notificationFilterHub = NotificationFilterHub.getInstance(context);
            super.onReceive(context, intent);
        }
        protected NotificationModel parseNotification(Context context, Bundle extras) { return new ChatPush(context, extras); }
        protected int getSmallIcon() { return R.drawable.chat_tile; }
    }

    private Context context;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        GamesTestSupport.resetSingletons(SharedAppSettings.class, DataSourceProvider.class, NotificationFilterHub.class);
        context = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void push(String text) {
        new GameReceiver().onReceive(context, new Intent(NotificationHandler.ACTION).putExtra("data.M", text));
    }

    @Test
    public void pushesAreStoredStackedAndShownThenCleanedWhenRead() throws InterruptedException {
        push("hi");
        push("are you there?");
        Notification shown = notifications.getNotification(1020);
        assertEquals("2 messages", shown.extras.getCharSequence(NotificationCompat.EXTRA_SUMMARY_TEXT).toString());
        assertEquals(2, DataSourceProvider.getInstance(context).getStackedNotifications(1020).size());

        Robolectric.buildService(ChatNotificationCleanningService_.class,
                ChatNotificationCleanningService_.builder(context).get().putExtra("notiId", 1020)).create().startCommand(0, 1);
        long until = System.currentTimeMillis() + 5000;
        while (!DataSourceProvider.getInstance(context).getStackedNotifications(1020).isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertEquals(0, DataSourceProvider.getInstance(context).getStackedNotifications(1020).size());
    }

    @Test
    public void nothingIsShownWhenNotificationsAreOffOrAFilterTakesThePush() {
        SharedAppSettings.getInstance(context).setBoolean(AppSettingsStore.Setting.NOTIFICATIONS, false);
        push("hi");
        assertNull(notifications.getNotification(1020));

        SharedAppSettings.getInstance(context).setBoolean(AppSettingsStore.Setting.NOTIFICATIONS, true);
        NotificationDispatcher.getInstance(context).addListener(extras -> true);
        push("hi");
        assertNull(notifications.getNotification(1020));
        assertEquals(0, DataSourceProvider.getInstance(context).getStackedNotifications(1020).size());
    }

    @Test
    public void aPushWithTheSendersPictureIsShownToo() {
        new GameReceiver().onReceive(context, new Intent(NotificationHandler.ACTION).putExtra("data.M", "hi")
                .putExtra("data.AVATAR", "http://127.0.0.1:9/avatar.png"));
        assertEquals("hi", notifications.getNotification(1020).extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
    }
}
