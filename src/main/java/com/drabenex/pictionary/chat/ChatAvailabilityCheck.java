/*
 * Reports whether chat is open to the current user by combining the session's guest state with the
 * chat setting, exposed to the chat library through its FeatureFlag interface.
 */
package com.drabenex.pictionary.chat;

import com.drabenex.crackme.core.autodownload.FeatureFlag;
import com.drabenex.pictionary.settings.SettingsSource;
import com.drabenex.pictionary.storage.WalletFacade;

public class ChatAvailabilityCheck implements FeatureFlag {

    /**
     * Both sources are queried on every isEnabled call rather than cached here, so the answer
     * follows their current state.
     */
    private final WalletFacade session;
    private final SettingsSource settings;

    public ChatAvailabilityCheck(WalletFacade session, SettingsSource settings) {
        this.session = session;
        this.settings = settings;
    }

    @Override
    public boolean isEnabled() {
        // Both must hold: not a guest, and chat switched on in settings.
        return !session.isGuest() && settings.isChatEnabled();
    }
}
