/*
 * Marks where unread messages start in the chat list, holding a timestamp and a count that can
 * both change later. It has view type 6 and a fixed id, orders by timestamp alone, and is never
 * own or sent. markAsRead flips an expanded flag that isDeleted returns.
 */
package com.drabenex.crackme.chat.model;

import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.core.util.Comparison;

public class UnreadSeparator implements ChatItem {

    private long timestamp;
    private int count;
    private boolean expanded;

    public UnreadSeparator(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int compareTo(ChatItem o) {
        return compareToItem(o);
    }

    @Override
    public String getItemId() {
        // Every instance returns the same id, so code that keys items by id treats all unread
        // separators as one item.
        return "unread-separator";
    }

    public int compareToItem(ChatItem o) {
        return Comparison.compare(timestamp, o.getTimestamp());
    }

    /**
     * Adds to the running total, and a negative value lowers it; example: a count of 3 followed by
     * addCount(2) gives 5.
     */
    public void addCount(int count) {
        this.count += count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Depends on both mutable fields, so addCount or setTimestamp changes equality and hash; an
     * instance must be taken out of any hash-based collection before either is called.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UnreadSeparator that = (UnreadSeparator) o;

        return timestamp == that.timestamp && count == that.count;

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
        // Folds the timestamp's two 32-bit halves, then mixes in count with the 31 multiplier,
        // matching the two fields equals compares.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + count;
        return result;
    }

    @Override
    public int getType() {
        return 6;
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

}
