/*
 * Adds to BasicUser a display name meant for showing the player.
 */
package com.drabenex.pictionary.data.opponent;

import com.drabenex.gamescommon.BasicUser;

public interface PlayerPopulable extends BasicUser {

    String getDisplayName();

}
