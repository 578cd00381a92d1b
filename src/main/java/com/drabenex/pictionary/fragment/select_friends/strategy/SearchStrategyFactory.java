package com.drabenex.pictionary.fragment.select_friends.strategy;

import com.drabenex.pictionary.callback2.CallbackHolder;
import com.drabenex.pictionary.storage.WalletFacade;

/**
 * Guests get FacebookSearchStrategy; everyone else gets RandomSearchStrategy. The
 * check is repeated on every create() call.
 */
public class SearchStrategyFactory extends CallbackHolder<SearchStrategy> {

    private final WalletFacade facebookCheck;

    public SearchStrategyFactory(WalletFacade facebookCheck) {
        this.facebookCheck = facebookCheck;
    }

    public SearchStrategy create() {
        if (facebookCheck.isGuest()) {
            return new FacebookSearchStrategy();
        }
        return new RandomSearchStrategy();
    }
}
