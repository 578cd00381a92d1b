package com.drabenex.pictionary.core.feed;

/**
 * The story ids a feed page spans: head is the newest, tail the oldest. Paging asks the server
 * for what lies beyond them.
 */
public class FeedRange {

    private final long head;
    private final long tail;

    public FeedRange(long head, long tail) {
        if (head < 0 || tail < 0) {
            throw new IllegalArgumentException("Rango de feed invalido " + head + ", " + tail);
        }
        this.head = head;
        this.tail = tail;
    }

    public long getHead() {
        return head;
    }

    public long getTail() {
        return tail;
    }
}
