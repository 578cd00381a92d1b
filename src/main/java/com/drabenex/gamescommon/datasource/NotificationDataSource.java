package com.drabenex.gamescommon.datasource;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.gamescommon.database.model.StoredNotification;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The received notifications kept to stack the next ones with the same id, in the application's
 * private preferences.
 */
public class NotificationDataSource {

    private static final String KEY = "stored_notifications";

    protected Context context;
    private SharedPreferences preferences;

    protected void load(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("com.drabenex.gamescommon.notifications", Context.MODE_PRIVATE);
    }

    private List<StoredNotification> all() {
        String json = preferences.getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return DataSourceFactory.GSON.fromJson(json, new TypeToken<List<StoredNotification>>() {
        }.getType());
    }

    private void store(List<StoredNotification> notifications) {
        preferences.edit().putString(KEY, DataSourceFactory.GSON.toJson(notifications)).commit();
    }

    public synchronized void save(StoredNotification notification) {
        List<StoredNotification> notifications = all();
        notifications.add(notification);
        store(notifications);
    }

    /**
     * The stored notifications with that id, oldest first.
     */
    public synchronized List<StoredNotification> getStackedNotifications(int id) {
        List<StoredNotification> stacked = new ArrayList<>();
        for (StoredNotification notification : all()) {
            if (notification.getId() == id) {
                stacked.add(notification);
            }
        }
        return stacked;
    }

    public synchronized void removeNotification(int id) {
        List<StoredNotification> notifications = all();
        for (Iterator<StoredNotification> it = notifications.iterator(); it.hasNext(); ) {
            if (it.next().getId() == id) {
                it.remove();
            }
        }
        store(notifications);
    }

    /**
     * The notification was read: it leaves the stack and the status bar.
     */
    public void clearNotification(int id) {
        removeNotification(id);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    /**
     * Everything was seen: all stacks and shown notifications are cleared.
     */
    public synchronized void refresh() {
        store(new ArrayList<StoredNotification>());
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
