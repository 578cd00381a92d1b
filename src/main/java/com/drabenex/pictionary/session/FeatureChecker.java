/*
 * isEnabled returns true exactly when the given WalletFacade's isGuest returns true, checked again
 * on every call.
 */
package com.drabenex.pictionary.session;

import com.drabenex.pictionary.storage.WalletFacade;

public class FeatureChecker
{
    private WalletFacade source;

    public FeatureChecker(WalletFacade source) {
        this.source = source;
    }

    public boolean isEnabled() {
        return this.source.isGuest();
    }
}
