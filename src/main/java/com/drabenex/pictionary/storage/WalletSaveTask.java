/*
 * Saves the LocalWallet's funds to the database each time the app moves to the background;
 * becoming visible again does nothing.
 */
package com.drabenex.pictionary.storage;

import com.drabenex.pictionary.lifecycle.ForegroundStateCallback;

public class WalletSaveTask extends ForegroundStateCallback {

    public WalletSaveTask(LocalWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    protected void onAppBackground() {
        wallet.saveFunds();
    }

    @Override
    protected void onAppVisible() {

    }

    private final LocalWallet wallet;
}
