/*
 * Receives every guess event GuessEventUseCase handles, before its like is saved.
 */
package com.drabenex.pictionary.guess;

public interface LikeMetricTracker {
    void track(GuessEvent guessEvent);
}
