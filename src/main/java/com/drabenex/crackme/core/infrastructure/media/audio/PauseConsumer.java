package com.drabenex.crackme.core.infrastructure.media.audio;

/**
 * Stateless shared instance that pauses a MediaPlayerService. It has no effect unless audio is
 * playing.
 */
final class PauseConsumer implements com.c.a.a.d_2 {

    private static final PauseConsumer INSTANCE = new PauseConsumer();

    private PauseConsumer() {
    }

    public static com.c.a.a.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object mediaPlayerService) {
        ((MediaPlayerService) mediaPlayerService).pause();
    }
}
