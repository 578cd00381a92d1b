package com.drabenex.gamescommon.datasource.dto;

import java.io.Serializable;

/**
 * Settings the game server hands to the app; games may extend it with their own.
 */
public class AppConfigDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Seconds a loaded friend list stays fresh. */
    private long friends_panel_friends_ttl = 300;

    public long getFriendsPanelFriendsTTL() {
        return friends_panel_friends_ttl;
    }
}
