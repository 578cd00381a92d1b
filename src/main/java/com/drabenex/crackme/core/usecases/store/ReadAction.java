package com.drabenex.crackme.core.usecases.store;

import com.drabenex.crackme.core.config.ConnectivityChecker;
import com.drabenex.crackme.core.infrastructure.timing.StanzaStore;

/**
 * Tells whether the user is connected and logged in to the chat server.
 */
public class ReadAction implements ConnectivityChecker {

    private final StanzaStore stanzaStore;

    public ReadAction(StanzaStore stanzaStore) {
        this.stanzaStore = stanzaStore;
    }

    @Override
    public boolean isConnected() {
        return stanzaStore.isConnected();
    }

    public boolean isReady() {
        return isConnected();
    }
}
