/*
 * Wraps Android's CountDownTimer so a countdown can be paused and resumed; subclasses supply
 * onTick and onFinish. Each start or resume creates a fresh platform timer, and the running flag
 * stops resume from creating a second one while one runs.
 */
package com.drabenex.pictionary.utils;

import android.os.CountDownTimer;

public abstract class CountdownTimer {

    private final long totalMillis;
    private final long intervalMillis;
    /**
     * Updated only on ticks and by reset, so resume restarts from the value of the last tick.
     */
    private long remainingMillis;
    private CountDownTimer timer;
    private boolean running;

    public CountdownTimer(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
        this.remainingMillis = totalMillis;
        this.running = false;
    }

    /**
     * Always counts from totalMillis, cancelling any previous timer first.
     */
    public CountdownTimer start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = createTimer(totalMillis).start();
        running = true;
        return this;
    }

    private CountDownTimer createTimer(long millisToStart) {
        return new CountDownTimer(millisToStart, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                CountdownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountdownTimer.this.onFinish();
            }
        };
    }

    /**
     * Rewinds remainingMillis without starting, so a later resume runs the full duration.
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            running = false;
        }
        remainingMillis = totalMillis;
    }

    public void pause() {
        if (timer != null) {
            timer.cancel();
            running = false;
        }
    }

    public void resume() {
        if (!running) {
            running = true;
            timer = createTimer(remainingMillis).start();
        }
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
