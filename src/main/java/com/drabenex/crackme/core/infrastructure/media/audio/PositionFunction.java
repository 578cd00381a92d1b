/*
 * Singleton raw Function that maps a MediaPlayerService to getPosition(), its current position in
 * ms boxed as Integer; the client casts the result back to Integer.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

final class PositionFunction implements com.annimon.stream.function.Function {

    private static final PositionFunction INSTANCE = new PositionFunction();

    private PositionFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object mediaPlayerService) {
        return ((MediaPlayerService) mediaPlayerService).getPosition();
    }
}
