/*
 * Creates holders for outgoing video messages. The create method captures four event handlers and
 * three loggers, and each apply call passes the parent ViewGroup and those seven objects, in field
 * order, to VideoMessageHolder.createOutgoing.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.VideoMessageHolder;
import com.drabenex.crackme.gallery.adapter.EventHandler;

final class SixthViewHolderFactory implements Function {

    private final EventHandler first;
    private final EventHandler second;
    private final EventHandler third;
    private final EventHandler fourth;
    /**
     * ViewHolderFactory fills the three loggers with gifInLogger, textInLogger and audioLogger, in
     * that order. All three share the Logger type, so swapping arguments in create would compile
     * and silently change which logger lands in each position.
     */
    private final Logger firstLogger;
    private final Logger secondLogger;
    private final Logger thirdLogger;

    private SixthViewHolderFactory(EventHandler first,
                                   EventHandler second,
                                   EventHandler third,
                                   EventHandler fourth,
                                   Logger firstLogger,
                                   Logger secondLogger,
                                   Logger thirdLogger) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstLogger = firstLogger;
        this.secondLogger = secondLogger;
        this.thirdLogger = thirdLogger;
    }

    public static Function create(EventHandler first,
                             EventHandler second,
                             EventHandler third,
                             EventHandler fourth,
                             Logger firstLogger,
                             Logger secondLogger,
                             Logger thirdLogger) {
        return new SixthViewHolderFactory(first, second, third, fourth, firstLogger, secondLogger, thirdLogger);
    }

    /**
     * Each call yields a separate holder that shares these handlers and loggers. A non-ViewGroup
     * argument fails the cast with ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return VideoMessageHolder.createOutgoing((ViewGroup) o, first, second, third, fourth, firstLogger, secondLogger, thirdLogger);
    }
}
