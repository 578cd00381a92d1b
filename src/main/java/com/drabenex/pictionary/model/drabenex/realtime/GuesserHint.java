/*
 * Serializable value holding a hint cooldown, stored as a long and returned unchanged by
 * getCooldownMilliseconds.
 */
package com.drabenex.pictionary.model.drabenex.realtime;

import java.io.Serializable;

public class GuesserHint implements Serializable {

    private long cooldown;

    public GuesserHint(long cooldown) {
        this.cooldown = cooldown;
    }

    public long getCooldownMilliseconds() {
        return cooldown;
    }
}
