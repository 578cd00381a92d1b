/*
 * Immutable value holding what NotificationScheduler needs: the type and message put into the
 * broadcast, the delay before it fires, and the request code that identifies it for cancelling.
 */
package com.drabenex.pictionary.notification.scheduler;

public class ScheduledNotification {

    private String type;
    private String message;
    private long delayMillis;
    private int requestCode;

    public ScheduledNotification(final String type, final String message, final long delayMillis, final int requestCode) {
        this.type = type;
        this.message = message;
        this.delayMillis = delayMillis;
        this.requestCode = requestCode;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
