package com.drabenex.gamescommon.notification.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;

import com.drabenex.gamescommon.database.model.StoredNotification;
import com.drabenex.gamescommon.notification.NotificationReceiver;
import com.drabenex.gamescommon.push.data.NotificationData;

/**
 * One received push, as a game turns it into a notification: its texts, id, stacking and the
 * builder set-up. NotificationReceiver stores, stacks and posts it.
 */
public abstract class NotificationModel {

    protected final Context context;
    protected final Bundle bundle;
    protected final String type;
    protected final String avatarUrl;
    protected final String facebookId;
    protected final String socialName;
    private int color = Color.WHITE;

    public NotificationModel(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        String dataType = bundle.getString("data.TYPE");
        type = dataType != null ? dataType : bundle.getString("notification_type");
        avatarUrl = bundle.getString("data.AVATAR");
        facebookId = bundle.getString("data.FBID");
        socialName = bundle.getString("data.SN");
    }

    public abstract SpannableString getContentText();

    public abstract SpannableString getTickerText();

    /** The summary of a stack: args are the count of notifications, then the count of senders. */
    public abstract SpannableString getStackedText(NotificationReceiver.StackType stackType, Object... args);

    public abstract boolean isStackable();

    public abstract void setupBuilder(NotificationCompat.Builder builder, NotificationReceiver.StackType stackType);

    /** Notifications with the same id stack together. */
    public abstract int getNotificationId();

    public NotificationData getData() {
        return new NotificationData().setLargeIconUrl(avatarUrl);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getLedColor() {
        return color;
    }

    public boolean isStacked() {
        return isStackable();
    }

    public StoredNotification getStoredNotification() {
        NotificationData data = getData();
        SpannableString ticker = getTickerText();
        return new StoredNotification(getNotificationId(), null, null, getContentText().toString(),
                ticker != null ? ticker.toString() : null, data.getLargeIconUrl(),
                data.getUserId() != null ? String.valueOf(data.getUserId()) : null, data.getUserName(),
                System.currentTimeMillis());
    }

    public void decorate(NotificationCompat.Builder builder, NotificationReceiver.StackType stackType) {
        setupBuilder(builder, stackType);
    }

    public SpannableString buildSummary(NotificationReceiver.StackType stackType, int count, int groupCount) {
        return getStackedText(stackType, count, groupCount);
    }

    protected static String getStringExtra(Bundle bundle, String key) {
        Object value = bundle.get(key);
        return value != null ? value.toString() : null;
    }

    /** Push values come as text; a missing or unreadable one is 0. */
    protected static long getLongExtra(Bundle bundle, String key) {
        try {
            return Long.parseLong(getStringExtra(bundle, key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    protected static String sanitize(String text) {
        return text != null ? text.trim() : "";
    }
}
