/*
 * Creates holders for incoming media messages. The create method captures one logger and three
 * event handlers, and apply forwards them, logger first, with the parent ViewGroup to
 * MediaMessageViewHolder.createIncoming.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.MediaMessageViewHolder;
import com.drabenex.crackme.gallery.adapter.EventHandler;

final class ThirdViewHolderFactory implements Function {

    private final Logger logger;
    private final EventHandler first;
    private final EventHandler second;
    private final EventHandler third;

    private ThirdViewHolderFactory(Logger logger,
                                   EventHandler first,
                                   EventHandler second,
                                   EventHandler third) {
        this.logger = logger;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Function create(Logger logger,
                             EventHandler first,
                             EventHandler second,
                             EventHandler third) {
        return new ThirdViewHolderFactory(logger, first, second, third);
    }

    /**
     * ViewHolderFactory supplies textInLogger, eventHandler, statusClickListener and
     * messageClickListener. The argument must be a ViewGroup, or the cast throws
     * ClassCastException. Each call builds a new holder.
     */
    @Override
    public Object apply(Object o) {
        return MediaMessageViewHolder.createIncoming((ViewGroup) o, logger, first, second, third);
    }
}
