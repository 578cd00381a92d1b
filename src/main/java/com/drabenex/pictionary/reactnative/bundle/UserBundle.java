/*
 * Takes a snapshot of the user's identity fields from WalletFacade, plus the Facebook display
 * settings, and writes them into an Android Bundle, mostly as strings. The Facebook id, the
 * Facebook name and the two display flags are added only when the user is linked to Facebook.
 */
package com.drabenex.pictionary.reactnative.bundle;

import android.os.Bundle;

import com.drabenex.pictionary.settings.GameSettings;
import com.drabenex.pictionary.storage.WalletFacade;

public class UserBundle {

    private static final String FACEBOOK_NAME = "facebook_name";
    private static final String FACEBOOK_ID = "facebook_id";
    private static final String EMAIL = "email";
    private static final String USERNAME = "username";
    private static final String USER_ID = "";

    private final long userId;
    private final String username;
    private final String email;
    private final Boolean facebookLinked;
    private final String facebookId;
    private final String facebookName;
    private final GameSettings facebookSettings;

    /**
     * Reads every value from the facade at construction time, so later changes to the session do
     * not show up in the bundle.
     */
    public UserBundle(final WalletFacade walletFacade, final GameSettings facebookSettings) {
        this(walletFacade.getUserId(),
                walletFacade.getPlayerName(),
                walletFacade.getEmail(),
                walletFacade.hasFacebook(),
                walletFacade.getFacebookId(),
                walletFacade.getFacebookName(),
                facebookSettings
        );
    }

    /**
     * Protected, so values can be supplied directly instead of through WalletFacade.
     */
    protected UserBundle(final long userId, final String username, final String email, final Boolean facebookLinked,
                         final String facebookId, final String facebookName, final GameSettings facebookSettings) {
        this.userId = userId;
        this.username = username;
        this.email = email;
        this.facebookLinked = facebookLinked;
        this.facebookId = facebookId;
        this.facebookName = facebookName;
        this.facebookSettings = facebookSettings;
    }

    private long getUserId() {
        return userId;
    }

    private String getUsername() {
        return username;
    }

    private String getEmail() {
        return email;
    }

    private Boolean isFacebookLinked() {
        return facebookLinked;
    }

    private String getFacebookId() {
        return facebookId;
    }

    private String getFacebookName() {
        return facebookName;
    }

    private GameSettings getFacebookSettings() {
        return facebookSettings;
    }

    public Bundle toBundle() {
        Bundle user = new Bundle();
        // String.valueOf turns a null username or email into the text "null" instead of leaving
        // the key out. The user id is a long, so it always has a value.
        user.putString(USER_ID, String.valueOf(getUserId()));
        user.putString(USERNAME, String.valueOf(getUsername()));
        user.putString(EMAIL, String.valueOf(getEmail()));
        // Unboxes facebookLinked, so a null passed to the protected constructor throws
        // NullPointerException here.
        if (isFacebookLinked()) {
            user.putString(FACEBOOK_ID, String.valueOf(getFacebookId()));
            user.putString(FACEBOOK_NAME, String.valueOf(getFacebookName()));
            // getFacebookSettings must return non-null whenever the user is linked. These two
            // flags are stored as booleans, not strings.
            user.putBoolean("fb_show_name", getFacebookSettings().isFacebookNameDisplayed());
            user.putBoolean("fb_show_picture", getFacebookSettings().isFacebookPictureDisplayed());
        }
        return user;
    }
}
