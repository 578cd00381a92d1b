/*
 * Produces holders for outgoing text messages by building a TextOutViewHolder for each parent
 * ViewGroup, passing along the two event handlers captured at creation.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.TextOutViewHolder;
import com.drabenex.crackme.gallery.adapter.EventHandler;

final class FirstViewHolderFactory implements Function {

    private final EventHandler first;
    private final EventHandler second;

    private FirstViewHolderFactory(EventHandler first,
                                   EventHandler second) {
        this.first = first;
        this.second = second;
    }

    public static Function create(EventHandler first,
                             EventHandler second) {
        return new FirstViewHolderFactory(first, second);
    }

    /**
     * Each call builds a fresh holder. The argument must be a ViewGroup, or the cast throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return new TextOutViewHolder((ViewGroup) o, first, second);
    }
}
