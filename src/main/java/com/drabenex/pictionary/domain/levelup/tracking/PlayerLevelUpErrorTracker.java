/*
 * Receives NotEnoughExperienceException failures; the use cases pass only that exception type
 * here.
 */
package com.drabenex.pictionary.domain.levelup.tracking;

import com.drabenex.pictionary.domain.levelup.exception.NotEnoughExperienceException;

public interface PlayerLevelUpErrorTracker {
    void trackError(NotEnoughExperienceException error);
}
