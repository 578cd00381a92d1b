package com.drabenex.crackme.core.infrastructure.media.audio;

/**
 * Seeking is carried out as pauseAt: the service stores the position and pauses, but it does not
 * move the player.
 */
final class SeekConsumer implements com.c.a.a.d_2 {

    private final String messageId;
    private final long position;

    private SeekConsumer(String messageId, long position) {
        this.messageId = messageId;
        this.position = position;
    }

    public static com.c.a.a.d_2 create(String messageId, long position) {
        return new SeekConsumer(messageId, position);
    }

    @Override
    public void accept(Object service) {
        ((MediaPlayerService) service).pauseAt(messageId, position);
    }
}
