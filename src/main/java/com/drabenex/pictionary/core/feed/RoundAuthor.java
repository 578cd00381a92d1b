package com.drabenex.pictionary.core.feed;

import com.drabenex.gamescommon.BasicUser;

/**
 * The player who drew a round; shown as an avatar, with the Facebook name and picture only where
 * the player allows them.
 */
public class RoundAuthor implements BasicUser {

    private final long id;
    private final String username;
    private final boolean isAppUser;
    private final String facebookName;
    private final Long facebookId;
    private final boolean showFacebookPicture;
    private final boolean showFacebookName;

    public RoundAuthor(long id, String username, boolean isAppUser, String facebookName, Long facebookId,
                       boolean showFacebookPicture, boolean showFacebookName) {
        this.id = id;
        this.username = username;
        this.isAppUser = isAppUser;
        this.facebookName = facebookName;
        this.facebookId = facebookId;
        this.showFacebookPicture = showFacebookPicture;
        this.showFacebookName = showFacebookName;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getName() {
        return showFacebookName && facebookName != null ? facebookName : username;
    }

    @Override
    public String getFacebookId() {
        return facebookId == null ? null : String.valueOf(facebookId);
    }

    @Override
    public String getPhotoUrl() {
        return null;
    }

    @Override
    public boolean isFbShowPicture() {
        return showFacebookPicture;
    }
}
