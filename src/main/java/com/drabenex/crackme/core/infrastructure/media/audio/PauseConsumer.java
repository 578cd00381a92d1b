/*
 * Singleton raw Consumer that calls pause() on the MediaPlayerService it receives; the client's
 * stop() applies it only to a bound service that is playing.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

final class PauseConsumer implements com.annimon.stream.function.Consumer {

    private static final PauseConsumer INSTANCE = new PauseConsumer();

    private PauseConsumer() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object mediaPlayerService) {
        ((MediaPlayerService) mediaPlayerService).pause();
    }
}
