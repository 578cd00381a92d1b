package com.drabenex.crackme.ui.component;

import android.view.View;

/**
 * A {@link android.view.View.OnClickListener} that prevents a rapid-fire repeated clicks.
 */
public class DebouncingClickListener implements View.OnClickListener {
    private final long intervalMillis = 500L;
    private long lastClickTime;
    private final View.OnClickListener listener;

    /**
     * Implement the {@code listener} to receive events.
     */
    public DebouncingClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        // Clicks within 500 ms of the last delivered click are dropped and do not extend the
        // window. Clicks at 1000, 1400 and 1501 deliver the first and third.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = System.currentTimeMillis();
            listener.onClick(v);
        }
    }
}
