/*
 * Produces holders for incoming text messages by building a TextInViewHolder for each parent
 * ViewGroup, using the two event handlers captured at creation.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.TextInViewHolder;
import com.drabenex.crackme.gallery.adapter.EventHandler;

final class SecondViewHolderFactory implements Function {

    private final EventHandler first;
    private final EventHandler second;

    private SecondViewHolderFactory(EventHandler first,
                                    EventHandler second) {
        this.first = first;
        this.second = second;
    }

    public static Function create(EventHandler first,
                             EventHandler second) {
        return new SecondViewHolderFactory(first, second);
    }

    /**
     * ViewHolderFactory passes usernameClickListener and messageClickListener here, the same pair
     * it gives the outgoing text factory. A non-ViewGroup argument throws ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return new TextInViewHolder((ViewGroup) o, first, second);
    }
}
