package com.drabenex.pictionary.domain.levelup.repository;

import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;

import io.b.b_2;
import io.b.u;

/**
 * Level-up operations, each keyed by the caller's user id.
 */
public interface PlayerLevelUpRepository {

    u<PlayerLevelUp> getPendingPlayerLevelUp(long userId);

    b_2 claimPlayerLevelUp(long userId);

    b_2 discardPlayerLevelUp(long userId);
}
