/*
 * Immutable event carrying one int; the no-argument constructor gives a value of 0.
 */
package com.drabenex.pictionary.events2;

public final class CounterEvent
{
    private final int value;

    public final int getValue() {
        return this.value;
    }

    public CounterEvent(final int value) {
        this.value = value;
    }

    public CounterEvent() {
        this(0);
    }
}
