package com.drabenex.pictionary.fragment.guessing_turn_based_result.strategy;

import com.drabenex.pictionary.callback2.CallbackHolder;
import com.drabenex.pictionary.storage.WalletFacade;

public class StrategyFactory extends CallbackHolder<ResultStrategy> {

    private WalletFacade authPreferences;

    public StrategyFactory(WalletFacade authPreferences) {
        this.authPreferences = authPreferences;
    }

    /**
     * Guests get the full result flow. Everyone else gets the simple one, which plays
     * no reward animation.
     */
    public ResultStrategy createStrategy() {
        if (authPreferences.isGuest()) {
            return new FullResultStrategy();
        }
        return new SimpleResultStrategy();
    }
}
