/*
 * Decides whether to show a level-up. recordEvents replaces the repository's event list, and
 * shouldShowLevelUp is true while that list contains LevelUp and the flag is unset. Call
 * markLevelUpShown after the display to suppress repeats, and resetLevelUpShown to allow another.
 */
package com.drabenex.pictionary.levelup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LevelUpTracker {

    private final GameEventRepository repository;
    /**
     * Held only in this instance, not in the repository, so a new tracker starts with it unset.
     */
    private boolean levelUpShown;

    public LevelUpTracker(GameEventRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    public final void recordEvents(List<? extends GameEvent> events) {
        Intrinsics.checkParameterIsNotNull(events, "events");
        repository.setEvents(events);
    }

    public final boolean shouldShowLevelUp() {
        return !levelUpShown && repository.getEvents().contains(GameEvent.LevelUp);
    }

    public final void markLevelUpShown() {
        levelUpShown = true;
    }

    public final void resetLevelUpShown() {
        this.levelUpShown = false;
    }
}
