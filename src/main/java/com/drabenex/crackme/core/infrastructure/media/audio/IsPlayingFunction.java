package com.drabenex.crackme.core.infrastructure.media.audio;

/**
 * Returns isPlaying as a boxed Boolean, which the client unboxes. The service's player must
 * already exist.
 */
final class IsPlayingFunction implements com.c.a.a.e_2 {

    private static final IsPlayingFunction INSTANCE = new IsPlayingFunction();

    private IsPlayingFunction() {
    }

    public static com.c.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object mediaPlayerService) {
        return ((MediaPlayerService) mediaPlayerService).isPlaying();
    }
}
