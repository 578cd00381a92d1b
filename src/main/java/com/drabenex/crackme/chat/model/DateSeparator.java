/*
 * Marks a point in time in the chat list: it has view type 5, an id built from its timestamp, and
 * it orders and compares only by that timestamp. It is never own or sent, send and cancel do
 * nothing, and markAsRead flips an expanded flag that isDeleted returns.
 */
package com.drabenex.crackme.chat.model;

import com.drabenex.crackme.chat.adapter.ChatItem;

public class DateSeparator implements ChatItem {

    private final long timestamp;
    private boolean expanded;

    @Override
    public int compareTo(ChatItem another) {
        return compareToItem(another);
    }

    public DateSeparator(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getItemId() {
        // Example: timestamp 42 gives "date-42", so two separators share an id only when their
        // timestamps match.
        return "date-" + timestamp;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns 0 for any item with the same timestamp, including a message, so how such ties end up
     * is left to the sort that uses it.
     */
    public int compareToItem(ChatItem o) {
        if (timestamp < o.getTimestamp()) {
            return -1;
        } else if (timestamp > o.getTimestamp()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DateSeparator that = (DateSeparator) o;

        return timestamp == that.timestamp;

    }

    @Override
    public void markAsRead() {
        expanded = !expanded;
    }

    @Override
    public boolean isDeleted() {
        return expanded;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of the timestamp together, matching equals, which
        // compares only the timestamp.
        return (int) (timestamp ^ (timestamp >>> 32));
    }

    @Override
    public boolean isOwn() {
        return false;
    }

    @Override
    public boolean isSent() {
        return false;
    }

    @Override
    public void send() {}

    @Override
    public void cancel() {}

    @Override
    public int getType() {
        return 5;
    }

}
