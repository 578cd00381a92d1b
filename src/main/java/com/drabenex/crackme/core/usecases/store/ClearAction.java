package com.drabenex.crackme.core.usecases.store;

import com.drabenex.crackme.core.infrastructure.timing.StanzaStore;

/**
 * Logs the user out of the chat server.
 */
public class ClearAction {

    private final StanzaStore stanzaStore;

    public ClearAction(StanzaStore stanzaStore) {
        this.stanzaStore = stanzaStore;
    }

    public void clear() {
        stanzaStore.clear();
    }
}
