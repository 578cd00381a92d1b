package com.drabenex.gamescommon.datasource.dto;

/**
 * The settings of the user that the game server keeps.
 */
public class PreferencesDTO {

    private boolean chat_enabled = true;

    public boolean isChatEnabled() {
        return chat_enabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chat_enabled = chatEnabled;
    }
}
