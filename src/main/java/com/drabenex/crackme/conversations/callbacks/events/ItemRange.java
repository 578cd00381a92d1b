/*
 * Event carrying a fixed start and end position that describe a span of list items.
 */
package com.drabenex.crackme.conversations.callbacks.events;

public class ItemRange {
    private final int start;
    private final int end;

    public ItemRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
