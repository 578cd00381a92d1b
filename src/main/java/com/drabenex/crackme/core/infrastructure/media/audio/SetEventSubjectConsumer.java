/*
 * Hands the client's event subject to a MediaPlayerService through setEventSubject. The client
 * applies it in onServiceConnected before any pending play, so the service holds a subject before
 * that play emits events.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;

final class SetEventSubjectConsumer implements com.annimon.stream.function.Consumer {

    private final io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject;

    private SetEventSubjectConsumer(io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject) {
        this.eventSubject = eventSubject;
    }

    public static com.annimon.stream.function.Consumer create(io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject) {
        return new SetEventSubjectConsumer(eventSubject);
    }

    @Override
    public void accept(Object o) {
        ((MediaPlayerService) o).setEventSubject(eventSubject);
    }
}
