/*
 * Placeholder player: every PlayerPopulable getter returns a fixed value (id -1, empty strings, no
 * Facebook picture), so callers get non-null data in place of a real player.
 */
package com.drabenex.pictionary.data;

import com.drabenex.pictionary.data.opponent.PlayerPopulable;

public class UnknownPlayer implements PlayerPopulable {

    public static final Long UNKNOWN_ID = -1L;

    @Override
    public Long getId() {
        return UNKNOWN_ID;
    }

    @Override
    public String getDisplayName() {
        return "";
    }

    @Override
    public String getFacebookId() {
        return "";
    }

    @Override
    public String getName() {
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
