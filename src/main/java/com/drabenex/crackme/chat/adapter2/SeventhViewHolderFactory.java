/*
 * Builds holders for incoming audio messages. The create method captures three event handlers, one
 * logger, a PublishSubject and an AudioPlayer, and apply forwards them, with the parent ViewGroup,
 * to AudioMessageHolder.createIncoming.
 */
package com.drabenex.crackme.chat.adapter2;

import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.adapter.viewholder.AudioMessageHolder;
import com.drabenex.crackme.core.audio.AudioPlayer;
import com.drabenex.crackme.gallery.adapter.EventHandler;

final class SeventhViewHolderFactory implements Function {

    private final EventHandler first;
    private final EventHandler second;
    private final EventHandler third;
    private final Logger logger;
    /**
     * This is a raw PublishSubject. ViewHolderFactory supplies a subject of AudioViewEvent, the
     * same instance it gives the outgoing audio factory, so holders for both directions share it.
     */
    private final io.reactivex.subjects.PublishSubject source;
    private final AudioPlayer provider;

    private SeventhViewHolderFactory(EventHandler first, EventHandler second, EventHandler third, Logger logger, io.reactivex.subjects.PublishSubject source, AudioPlayer provider) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.logger = logger;
        this.source = source;
        this.provider = provider;
    }

    public static Function create(EventHandler first,
                             EventHandler second,
                             EventHandler third,
                             Logger logger,
                             io.reactivex.subjects.PublishSubject source,
                             AudioPlayer provider) {
        return new SeventhViewHolderFactory(first, second, third, logger, source, provider);
    }

    /**
     * Returns a new holder on every call. The cast throws ClassCastException for a non-ViewGroup
     * argument.
     */
    @Override
    public Object apply(Object o) {
        return AudioMessageHolder.createIncoming((ViewGroup) o, first, second, third, logger, source, provider);
    }
}
