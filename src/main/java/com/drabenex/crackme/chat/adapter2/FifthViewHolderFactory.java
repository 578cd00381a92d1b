/*
 * Creates holders for incoming video messages. The create method stores three event handlers and
 * two loggers, and apply passes the parent ViewGroup plus those objects, in field order, to
 * VideoMessageHolder.createIncoming.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.VideoMessageHolder;
import com.drabenex.crackme.gallery.adapter.EventHandler;

final class FifthViewHolderFactory implements Function {

    private final EventHandler first;
    private final EventHandler second;
    private final EventHandler third;
    private final Logger firstLogger;
    private final Logger secondLogger;

    /**
     * The constructor is private, so instances come only from create. The fields are final, so
     * every holder built by one factory shares the same handlers and loggers.
     */
    private FifthViewHolderFactory(EventHandler first,
                                   EventHandler second,
                                   EventHandler third,
                                   Logger firstLogger,
                                   Logger secondLogger) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstLogger = firstLogger;
        this.secondLogger = secondLogger;
    }

    public static Function create(EventHandler first,
                             EventHandler second,
                             EventHandler third,
                             Logger firstLogger,
                             Logger secondLogger) {
        return new FifthViewHolderFactory(first, second, third, firstLogger, secondLogger);
    }

    /**
     * A non-ViewGroup argument fails the cast with ClassCastException before any holder is built.
     */
    @Override
    public Object apply(Object o) {
        return VideoMessageHolder.createIncoming((ViewGroup) o, first, second, third, firstLogger, secondLogger);
    }
}
