/*
 * A pausable countdown started in milliseconds that reports seconds left and seconds elapsed.
 */
package com.drabenex.pictionary.match.turn;

public interface CountDownTimer2 {
    void start(long miliSeconds);

    void pause();

    int getSecondsLeft();

    void setListener(CountDownTimerListener listener);

    int getElapsedSeconds();
}
