/*
 * Builds holders for outgoing audio messages. The create method captures four event handlers, two
 * loggers, an RxJava PublishSubject and an AudioPlayer, and each apply call passes them, together
 * with the parent view, to AudioMessageHolder.createOutgoing. Every holder made by one instance
 * shares these same objects.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.AudioMessageHolder;
import com.drabenex.crackme.core.audio.AudioPlayer;
import com.drabenex.crackme.gallery.adapter.EventHandler;

final class EighthViewHolderFactory implements Function {

    private final EventHandler first;
    private final EventHandler second;
    private final EventHandler third;
    private final EventHandler fourth;
    private final Logger firstLogger;
    private final Logger secondLogger;
    /**
     * This is a raw PublishSubject. ViewHolderFactory supplies the same subject instance that it
     * gives SeventhViewHolderFactory, so incoming and outgoing audio holders share it.
     */
    private final io.reactivex.subjects.PublishSubject source;
    private final AudioPlayer provider;
    private EighthViewHolderFactory(EventHandler first,
                                    EventHandler second,
                                    EventHandler third,
                                    EventHandler fourth,
                                    Logger firstLogger,
                                    Logger secondLogger, io.reactivex.subjects.PublishSubject source, AudioPlayer provider) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstLogger = firstLogger;
        this.secondLogger = secondLogger;
        this.source = source;
        this.provider = provider;
    }

    public static Function create(EventHandler first,
                             EventHandler second,
                             EventHandler third,
                             EventHandler fourth,
                             Logger firstLogger,
                             Logger secondLogger,
                             io.reactivex.subjects.PublishSubject source, AudioPlayer provider) {
        return new EighthViewHolderFactory(first, second, third, fourth, firstLogger, secondLogger, source, provider);
    }

    /**
     * The argument is the parent that ViewHolderFactory.createViewHolder hands in. Any object that
     * is not a ViewGroup makes the cast throw ClassCastException. The arguments are passed in
     * constructor order.
     */
    @Override
    public Object apply(Object o) {
        return AudioMessageHolder.createOutgoing((ViewGroup) o, first, second, third, fourth, firstLogger, secondLogger, source, provider);
    }
}
