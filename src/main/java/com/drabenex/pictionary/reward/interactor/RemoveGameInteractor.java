/*
 * Deletes a game for the current user by passing the wallet's user id and the game id to
 * GameService.
 */
package com.drabenex.pictionary.reward.interactor;

import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.Completable;

public final class RemoveGameInteractor {

    private final WalletFacade userDataProvider;
    private final GameService gameService;

    public RemoveGameInteractor(WalletFacade userDataProvider, GameService gameService) {
        this.userDataProvider = userDataProvider;
        this.gameService = gameService;
    }

    public final Completable removeGame(long gameId) {
        // getUserId is read when removeGame is called, not when the Completable is subscribed, so
        // a later user change does not affect a Completable already built.
        return gameService.removeGame(userDataProvider.getUserId(), gameId);
    }
}
