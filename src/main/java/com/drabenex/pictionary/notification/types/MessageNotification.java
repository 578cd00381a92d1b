/*
 * Generic text notification that takes its text and an optional URL from the extras and is never
 * stacked. On tap it opens the dashboard tab with extras marking it as a GENERIC notification
 * opened from a notification, and attaches the URL as intent data. It uses notification id 0 and
 * the app's notification drawable as its large icon.
 */
package com.drabenex.pictionary.notification.types;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;

import com.drabenex.gamescommon.notification.NotificationReceiver;
import com.drabenex.gamescommon.notification.model.NotificationModel;
import com.drabenex.gamescommon.push.data.NotificationData;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.utils.ResourceUtils;

public class MessageNotification extends NotificationModel {

    private static final String KEY_M_URL = "url";
    private static final String KEY_M_MESSAGE = "message";

    /**
     * Defaults to empty so getContentText never wraps null when the message extra is absent.
     */
    private String message = "";
    private Uri url;

    public MessageNotification(Context context, Bundle extras) {
        super(context, extras);
        if(extras.getString(KEY_M_MESSAGE) != null)
            message = extras.getString(KEY_M_MESSAGE);

        if(extras.getString(KEY_M_URL) != null)
            url = Uri.parse(extras.getString(KEY_M_URL));
    }

    @Override
    public SpannableString getContentText() {
        return SpannableString.valueOf(message);
    }

    @Override
    public SpannableString getTickerText() {
        return null;
    }

    @Override
    public SpannableString getStackedText(NotificationReceiver.StackType stackType, Object... objects) {
        return null;
    }

    @Override
    public boolean isStackable() {
        return false;
    }

    @Override
    public void setupBuilder(NotificationCompat.Builder builder, NotificationReceiver.StackType stackType) {

        // from_notification and message are the extras NotificationTracker.trackIntent reads to
        // report the open.
        Intent intent = DashboardTabsActivity_.createIntentBuilder(context).extra("initial_tab", "dashboard").extra("notification_type", "GENERIC").extra("message", getContentText().toString()).extra("from_notification", true).get();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(url != null) {
            // A URL carried as intent data is what DeepLinkMatcher.isDeepLink tests against the
            // app scheme.
            intent.setData(url);
        }

        // The time-based request code gives each tap target its own PendingIntent, and
        // FLAG_ONE_SHOT allows one send.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);
    }

    @Override
    public int getNotificationId() {
        return 0;
    }

    @Override
    public NotificationData getData() {
        // Adds the local drawable's resource URI as the large icon URL.
        return super.getData().setLargeIconUrl(getLargeIcon());
    }

    private String getLargeIcon() {
        return ResourceUtils.getResourceUri(context, R.drawable.notification).toString();
    }
}
