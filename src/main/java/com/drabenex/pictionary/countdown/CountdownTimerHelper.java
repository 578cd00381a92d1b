package com.drabenex.pictionary.countdown;

import android.os.CountDownTimer;

public class CountdownTimerHelper {

    private CountDownTimer timer;

    public CountdownTimerHelper(final TickListener listener, long timeInMillis) {
        // Counting starts as soon as the helper is built. Ticks come about every 100 ms until
        // timeInMillis runs out, and then onFinish is called.
        timer = new CountDownTimer(timeInMillis, 100) {
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            public void onFinish() {
                listener.onFinish();
            }
        }.start();

    }

    public void cancel(){
        timer.cancel();
    }

    public interface TickListener {
        void onTick(Long time);

        void onFinish();
    }
}
