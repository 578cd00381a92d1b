/*
 * Counts down on the main looper and sends each tick and the finish to every registered listener.
 * start replaces any running countdown, and pause cancels it. Each of these also stamps a
 * wall-clock time, and the second counters are computed from those stamps rather than from the
 * countdown itself.
 */
package com.drabenex.pictionary.ui.speedguess.timer2;

import android.os.CountDownTimer;

import com.drabenex.pictionary.match.turn.CountDownTimerListener;
import com.drabenex.pictionary.match.turn.CountDownTimer2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpeedGuessTimer implements CountDownTimer2 {

    private CountDownTimer countDownTimer;
    private final List<CountDownTimerListener> listeners = new ArrayList<>();
    private long startTimeMillis;
    private long stopTimeMillis;

    /**
     * Both stamps start equal, so getSecondsLeft returns 0 until a start and a pause have
     * happened.
     */
    public SpeedGuessTimer() {
        startTimeMillis = System.currentTimeMillis();
        stopTimeMillis = startTimeMillis;
    }

    @Override
    public void start(long durationMillis) {
        // Cancels the previous countdown first so that two timers never notify the listeners at
        // once. It also stamps stopTimeMillis when a countdown was running.
        pause();

        // A 16 ms interval is about one frame at 60 Hz. CountDownTimer delivers the callbacks on
        // the creating thread's looper and may skip ticks when that thread is busy.
        countDownTimer = new CountDownTimer(durationMillis, 16) {
            @Override
            public void onTick(long millisUntilFinished) {
                notifyTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                notifyFinish();
            }
        };

        countDownTimer.start();
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void pause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            stopTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    public int getSecondsLeft() {
        // Whole seconds between the last start and the last pause, truncated. For example, a start
        // at 10,000 ms and a pause at 16,900 ms give 6,900 ms, which is 6.
        return (int) TimeUnit.SECONDS.convert(stopTimeMillis - startTimeMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public int getElapsedSeconds() {
        long currentTimeMillis = System.currentTimeMillis();
        // Measured from the last start up to now, so a pause does not stop this count.
        return (int) TimeUnit.SECONDS.convert(currentTimeMillis - startTimeMillis, TimeUnit.MILLISECONDS);
    }

    private void notifyTick(long millisUntilFinished) {
        for (CountDownTimerListener listener : listeners) {
            listener.onTick(millisUntilFinished);
        }
    }

    private void notifyFinish() {
        for (CountDownTimerListener listener : listeners) {
            listener.onFinished();
        }
    }

    @Override
    public void setListener(CountDownTimerListener listener) {
        // Listeners only accumulate. Adding the same one twice notifies it twice.
        listeners.add(listener);
    }
}
