package com.drabenex.crackme.core.usecases.store;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.infrastructure.Infrastructure;
import com.drabenex.crackme.core.infrastructure.timing.StanzaStore;

/**
 * Opens the user's storage and logs the user in to the chat server with the access token as
 * password; updateUser logs in again when the credentials change.
 */
public class StoreAction {

    private final StanzaStore stanzaStore;
    private final Infrastructure infrastructure;

    public StoreAction(StanzaStore stanzaStore, Infrastructure infrastructure) {
        this.stanzaStore = stanzaStore;
        this.infrastructure = infrastructure;
    }

    public void store(String sessionId, String userId, String userName) {
        infrastructure.open();
        stanzaStore.login(userName, SessionConfig.getAccessToken());
    }

    public void updateUser(String user, String accessToken, String sessionKey) {
        infrastructure.open();
        stanzaStore.updateUser(user, accessToken);
    }
}
