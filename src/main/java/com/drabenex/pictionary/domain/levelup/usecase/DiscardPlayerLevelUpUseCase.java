package com.drabenex.pictionary.domain.levelup.usecase;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.domain.levelup.repository.PlayerLevelUpRepository;

import f.c.b.j_2;

import io.b.b_2;

/**
 * Discards the logged user's pending level-up.
 */
public final class DiscardPlayerLevelUpUseCase {


    private final PlayerLevelUpRepository repository;

    public final b_2 discardPlayerLevelUp() {
        // The repository receives the loggedUserFinder value as its userId argument.
        return repository.discardPlayerLevelUp(loggedUserFinder.getRemainingTime());
    }

    private final TimeProvider loggedUserFinder;

    public DiscardPlayerLevelUpUseCase(PlayerLevelUpRepository repository, TimeProvider loggedUserFinder) {

        j_2.b(repository, "repository");
        j_2.b(loggedUserFinder, "loggedUserFinder");

        this.repository = repository;
        this.loggedUserFinder = loggedUserFinder;
    }
}
