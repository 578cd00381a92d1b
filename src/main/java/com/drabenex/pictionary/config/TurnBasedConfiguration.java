/*
 * Holds the turn-based switches for timer, rematch, surrender and tutorial, plus a time limit and
 * turn cap that no constructor lets callers set. The mask constructor mirrors Kotlin default
 * arguments. Both the factory and the no-argument constructor pass mask 15, which turns all four
 * switches off.
 */
package com.drabenex.pictionary.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TurnBasedConfiguration {
    public static final Factory FACTORY = new Factory();
    private final boolean rematchEnabled;
    private final boolean surrenderEnabled;
    private final boolean timerEnabled;
    private final int maxTurns;
    private final int timeLimit;
    private final boolean tutorialEnabled;


    public final boolean isTimerEnabled() {
        return this.timerEnabled;
    }

    public final boolean isRematchEnabled() {
        return this.rematchEnabled;
    }

    public final boolean isSurrenderEnabled() {
        return this.surrenderEnabled;
    }

    public final boolean isTutorialEnabled() {
        return this.tutorialEnabled;
    }

    /**
     * Argument order is timer, rematch, surrender, tutorial, which differs from the field
     * declaration order.
     */
    public TurnBasedConfiguration(boolean timerEnabled, boolean rematchEnabled, boolean surrenderEnabled, boolean tutorialEnabled) {
        this.timerEnabled = timerEnabled;
        this.rematchEnabled = rematchEnabled;
        this.surrenderEnabled = surrenderEnabled;
        this.tutorialEnabled = tutorialEnabled;
        // Fixed for every instance: 60 for the time limit and 8 for the maximum turns.
        this.timeLimit = 60;
        this.maxTurns = 8;
    }

    // Each set bit in the mask replaces the matching argument with its default
    public TurnBasedConfiguration(boolean timerEnabled, boolean rematchEnabled, boolean surrenderEnabled, boolean tutorialEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 force timer, rematch, surrender and tutorial to false in turn; e.g.
        // mask 5 keeps the passed rematch and tutorial values.
        this((mask & 1) != 0 ? false : timerEnabled, (mask & 2) != 0 ? false : rematchEnabled, (mask & 4) != 0 ? false : surrenderEnabled, (mask & 8) != 0 ? false : tutorialEnabled);
    }

    public final int getTimeLimit() {
        return this.timeLimit;
    }

    public final int getMaxTurns() {
        return this.maxTurns;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TurnBasedConfiguration createDefault() {
            return new TurnBasedConfiguration(false, false, false, false, 15, null);
        }
    }

    public TurnBasedConfiguration() {
        this(false, false, false, false, 15, null);
    }
}
