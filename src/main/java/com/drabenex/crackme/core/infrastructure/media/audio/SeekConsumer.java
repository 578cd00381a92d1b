/*
 * Carries a message id and a millisecond position and applies them as pauseAt on a
 * MediaPlayerService. A seek from the client therefore pauses the service and records the position
 * rather than moving the playhead.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

final class SeekConsumer implements com.annimon.stream.function.Consumer {

    private final String messageId;
    private final long position;

    private SeekConsumer(String messageId, long position) {
        this.messageId = messageId;
        this.position = position;
    }

    public static com.annimon.stream.function.Consumer create(String messageId, long position) {
        return new SeekConsumer(messageId, position);
    }

    @Override
    public void accept(Object service) {
        ((MediaPlayerService) service).pauseAt(messageId, position);
    }
}
