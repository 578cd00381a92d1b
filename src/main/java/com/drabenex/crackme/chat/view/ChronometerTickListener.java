/*
 * Forwards each Chronometer tick to the static ChatFragment.onRecordingTick, passing the captured
 * fragment and the ticking chronometer.
 */
package com.drabenex.crackme.chat.view;

import android.widget.Chronometer;

final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {

    private final ChatFragment fragment;

    private ChronometerTickListener(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static Chronometer.OnChronometerTickListener create(final ChatFragment fragment) {
        return new ChronometerTickListener(fragment);
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // The fragment is passed explicitly because the target is a static method, not an instance
        // method.
        ChatFragment.onRecordingTick(this.fragment, chronometer);
    }
}
