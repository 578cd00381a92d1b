/*
 * Creates holders for outgoing media messages. The two loggers and four event handlers captured by
 * create are forwarded, loggers first, to MediaMessageViewHolder.createOutgoing on each apply
 * call, along with the parent ViewGroup.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.MediaMessageViewHolder;
import com.drabenex.crackme.gallery.adapter.EventHandler;

final class FourthViewHolderFactory implements Function {

    /**
     * Here the loggers come before the handlers, unlike in the video and audio factories, so the
     * argument order in create must match this layout. ViewHolderFactory passes gifInLogger first,
     * then textInLogger.
     */
    private final Logger firstLogger;
    private final Logger secondLogger;
    private final EventHandler first;
    private final EventHandler second;
    private final EventHandler third;
    private final EventHandler fourth;

    private FourthViewHolderFactory(Logger firstLogger,
                                    Logger secondLogger,
                                    EventHandler first,
                                    EventHandler second,
                                    EventHandler third,
                                    EventHandler fourth) {
        this.firstLogger = firstLogger;
        this.secondLogger = secondLogger;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static Function create(Logger firstLogger,
                             Logger secondLogger,
                             EventHandler first,
                             EventHandler second,
                             EventHandler third,
                             EventHandler fourth) {
        return new FourthViewHolderFactory(firstLogger, secondLogger, first, second, third, fourth);
    }

    /**
     * Casts the argument to ViewGroup, throwing ClassCastException for any other object, and
     * returns a new holder on each call.
     */
    @Override
    public Object apply(Object o) {
        return MediaMessageViewHolder.createOutgoing((ViewGroup) o, firstLogger, secondLogger, first, second, third, fourth);
    }
}
