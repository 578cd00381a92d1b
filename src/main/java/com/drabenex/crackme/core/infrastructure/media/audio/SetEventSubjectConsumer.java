package com.drabenex.crackme.core.infrastructure.media.audio;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;

/**
 * Wires the client's eventSubject into a newly bound MediaPlayerService. Without it, the service's
 * events have nowhere to go.
 */
final class SetEventSubjectConsumer implements com.c.a.a.d_2 {

    private final io.b.j.a_2<AudioPlayerEvent> eventSubject;

    private SetEventSubjectConsumer(io.b.j.a_2<AudioPlayerEvent> eventSubject) {
        this.eventSubject = eventSubject;
    }

    public static com.c.a.a.d_2 create(io.b.j.a_2<AudioPlayerEvent> eventSubject) {
        return new SetEventSubjectConsumer(eventSubject);
    }

    @Override
    public void accept(Object o) {
        ((MediaPlayerService) o).setEventSubject(eventSubject);
    }
}
