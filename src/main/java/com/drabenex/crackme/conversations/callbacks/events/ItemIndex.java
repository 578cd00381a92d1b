/*
 * Event carrying a single item position, set once at construction and only read afterwards.
 */
package com.drabenex.crackme.conversations.callbacks.events;

public class ItemIndex {
    private int index;

    public ItemIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
