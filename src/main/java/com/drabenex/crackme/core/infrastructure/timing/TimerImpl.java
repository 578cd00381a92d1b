/*
 * Timer that delegates elapsed and reset to a Stopwatch created with each instance, so each timer
 * has its own Stopwatch.
 */
package com.drabenex.crackme.core.infrastructure.timing;

import com.drabenex.crackme.core.util.Stopwatch;

public class TimerImpl implements com.drabenex.crackme.core.infrastructure.timing.Timer {
	private Stopwatch timer;

	public TimerImpl() {
        timer = new Stopwatch();
    }

	public long elapsed() {
		return timer.elapsed();
	}

    @Override
    public void reset() {
        timer.reset();
    }
}
