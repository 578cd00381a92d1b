/*
 * Immutable event carrying one int, read through getValue.
 */
package com.drabenex.pictionary.events2;

public final class ValueEvent
{
    private final int value;

    public final int getValue() {
        return this.value;
    }

    public ValueEvent(final int value) {
        this.value = value;
    }
}
