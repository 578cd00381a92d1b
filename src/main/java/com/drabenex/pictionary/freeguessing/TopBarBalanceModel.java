/*
 * Coin and gem counts from a guess call's top bar, read the same way as TopBarBalance: both are 0
 * when the top bar is null.
 */
package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.model.drabenex.TopBar;

public final class TopBarBalanceModel {

    private final TopBar topBar;

    public TopBarBalanceModel(TopBar topBar) {
        this.topBar = topBar;
    }

    public final int getCoins() {
        TopBar topBar = this.topBar;
        return topBar != null?topBar.getCoins():0;
    }

    public final int getGems() {
        TopBar topBar = this.topBar;
        return topBar != null?topBar.getGems():0;
    }
}
