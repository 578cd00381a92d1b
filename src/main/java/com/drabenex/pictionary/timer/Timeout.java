/*
 * Tells whether a duration, given with a TimeUnit constant name, has passed since a start time in
 * epoch milliseconds.
 */
package com.drabenex.pictionary.timer;

import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;

public class Timeout {

    private final long duration;
    private final TimeUnit unit;
    private final long startTime;

    public long getDuration() {
        return duration;
    }

    /**
     * Returns the constant name, so new Timeout(getDuration(), getUnitName(), getStartTime())
     * rebuilds an equal timeout.
     */
    public String getUnitName() {
        return unit.name();
    }

    public long getStartTime() {
        return startTime;
    }

    public Timeout(long duration, String unit) {
        this(duration, unit, System.currentTimeMillis());
    }

    public Timeout(long duration, String unit, long anchorTime) {
        // The start must be positive and the duration non-negative, and the unit must name a
        // TimeUnit constant such as "MINUTES", or valueOf throws IllegalArgumentException.
        Preconditions.checkArgument(anchorTime > 0);
        Preconditions.checkArgument(duration >= 0);
        Preconditions.checkNotNull(unit);
        this.duration = duration;
        this.unit = TimeUnit.valueOf(unit);
        this.startTime = anchorTime;
    }

    public static Timeout createDefault() {
        return new Timeout(0, TimeUnit.MINUTES.name(), System.currentTimeMillis());
    }

    public boolean isExpired() {
        // Expiry is strict: with 2 SECONDS from a start of 1000, the check is false at 3000 (2000
        // > 2000 fails) and true at 3001.
        return System.currentTimeMillis() - startTime > TimeUnit.MILLISECONDS.convert(duration, unit);
    }

}
