/*
 * Singleton raw Function that maps a MediaPlayerService to its isPlaying() result, boxed as
 * Object, so Optional.map in the client can fall back to false.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

final class IsPlayingFunction implements com.annimon.stream.function.Function {

    private static final IsPlayingFunction INSTANCE = new IsPlayingFunction();

    private IsPlayingFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object mediaPlayerService) {
        // Any argument other than a MediaPlayerService causes a ClassCastException.
        return ((MediaPlayerService) mediaPlayerService).isPlaying();
    }
}
