/*
 * Singleton raw Predicate that passes a MediaPlayerService only while isPlaying() is true; the
 * client uses it to pause only a playing service.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

final class IsPlayingPredicate implements com.annimon.stream.function.Predicate {

    private static final IsPlayingPredicate INSTANCE = new IsPlayingPredicate();

    private IsPlayingPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object service) {
        return ((MediaPlayerService) service).isPlaying();
    }
}
