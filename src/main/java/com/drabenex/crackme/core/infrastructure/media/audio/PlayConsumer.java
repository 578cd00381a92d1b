/*
 * Captures one play request, namely message id, file path and start offset in ms, and replays it
 * as play() on whatever MediaPlayerService it is applied to. The client runs it at once on a bound
 * service or stores it as the pending play for when the connection arrives.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

final class PlayConsumer implements com.annimon.stream.function.Consumer {

    private final String messageId;
    private final String filePath;
    private final long startTime;

    private PlayConsumer(String messageId, String filePath, long startTime) {
        this.messageId = messageId;
        this.filePath = filePath;
        this.startTime = startTime;
    }

    public static com.annimon.stream.function.Consumer create(String messageId, String filePath, long startTime) {
        return new PlayConsumer(messageId, filePath, startTime);
    }

    @Override
    public void accept(Object service) {
        ((MediaPlayerService) service).play(messageId, filePath, startTime);
    }
}
