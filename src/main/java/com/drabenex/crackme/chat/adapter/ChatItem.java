/*
 * Contract for one chat row: its id, sort order through compareTo, view type, timestamp, and state
 * changes such as send, cancel and mark-as-read.
 */
package com.drabenex.crackme.chat.adapter;

public interface ChatItem extends Comparable<ChatItem> {

    String getItemId();

    int getType();

    long getTimestamp();

    boolean isSent();

    void markAsRead();

    boolean isDeleted();

    void send();

    void cancel();

    boolean isOwn();
}
