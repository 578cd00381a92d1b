/*
 * Adapts an Opponent to PlayerPopulable by forwarding each getter. The name comes from
 * getFacebookName() or the username, getDisplayName repeats that choice, and getPhotoUrl always
 * returns null.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.text.TextUtils;

import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.opponent.Opponent;

public class PlayerAdapter implements PlayerPopulable {

    private final Opponent playerData;

    public PlayerAdapter(Opponent playerData) {
        this.playerData = playerData;
    }

    @Override
    public String getFacebookId() {
        return playerData.getFacebookId();
    }

    @Override
    public boolean isFbShowPicture() {
        return playerData.isShowingFbPicture();
    }

    @Override
    public String getName() {
        // getFacebookName() is used only when an id exists, the opponent shows that name and it is
        // non-empty; otherwise the username is returned.
        if (getFacebookId() != null && playerData.isShowingFbName() && !TextUtils.isEmpty(playerData.getFacebookName())) {
            return playerData.getFacebookName();
        }
        return playerData.getUsername();
    }

    @Override
    public Long getId() {
        return playerData.getId();
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public String getPhotoUrl() {
        return null;
    }
}
