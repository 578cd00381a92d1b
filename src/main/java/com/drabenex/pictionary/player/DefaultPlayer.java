/*
 * PlayerPopulable with fixed values: id 12, an empty Facebook id and photo URL, and no Facebook
 * picture. The display name and name start null, and nothing here sets them.
 */
package com.drabenex.pictionary.player;

import com.drabenex.pictionary.data.opponent.PlayerPopulable;

public class DefaultPlayer implements PlayerPopulable {

    /**
     * Every instance shares this id, so ids can't tell DefaultPlayer objects apart.
     */
    private static final Long DEFAULT_ID = 12L;
    private String displayName;
    private String name;

    public DefaultPlayer() {
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Long getId() {
        return DEFAULT_ID;
    }

    @Override
    public String getFacebookId() {
        return "";
    }

    @Override
    public String getPhotoUrl() {
        return "";
    }

    @Override
    public boolean isFbShowPicture() {
        return false;
    }
}
