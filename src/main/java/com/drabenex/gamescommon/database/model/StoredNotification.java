package com.drabenex.gamescommon.database.model;

/**
 * A received notification as kept for stacking: notifications with the same id stack together.
 */
public class StoredNotification {

    private int id;
    private String title;
    private String[] titleArgs;
    private String message;
    private String stackedMessage;
    private String imageUrl;
    private String groupKey;
    private String senderName;
    private long timestamp;

    public StoredNotification(int id, String title, String[] titleArgs, String message, String stackedMessage,
                              String imageUrl, String groupKey, String senderName, long timestamp) {
        this.id = id;
        this.title = title;
        this.titleArgs = titleArgs;
        this.message = message;
        this.stackedMessage = stackedMessage;
        this.imageUrl = imageUrl;
        this.groupKey = groupKey;
        this.senderName = senderName;
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String[] getTitleArgs() {
        return titleArgs;
    }

    public String getMessage() {
        return message;
    }

    public String getStackedMessage() {
        return stackedMessage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getSenderName() {
        return senderName;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
