/*
 * Receives a countdown's remaining milliseconds on each tick and one call when it ends.
 */
package com.drabenex.pictionary.match.turn;

public interface CountDownTimerListener {
    void onTick(long milisecondsLeft);

    void onFinished();
}
