package com.drabenex.gamescommon.push.data;

/**
 * What a notification shows beside its text: who sent it and which picture goes with it.
 */
public class NotificationData {

    private Long userId;
    private String userName;
    private String messageId;
    private String largeIconUrl;

    public Long getUserId() {
        return userId;
    }

    public NotificationData setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public NotificationData setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getMessageId() {
        return messageId;
    }

    public NotificationData setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public String getLargeIconUrl() {
        return largeIconUrl;
    }

    public NotificationData setLargeIconUrl(String largeIconUrl) {
        this.largeIconUrl = largeIconUrl;
        return this;
    }
}
