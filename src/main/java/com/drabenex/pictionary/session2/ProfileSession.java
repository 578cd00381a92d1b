/*
 * Represents a restricted session built from an id-label pair and a cookie; SessionStore reads it
 * back when the restricted flag is set. The pair supplies the user id, username and profile name,
 * while email, Facebook data and the DTO are empty and age is 0. isGuest is always true, yet the
 * session still counts as logged in when it has a pair and a non-empty cookie.
 */
package com.drabenex.pictionary.session2;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.model.pairs.IdLabelPair;

import java.io.Serializable;

public class ProfileSession implements Session, Serializable {

    private final IdLabelPair userSource;
    private final String cookie;

    public ProfileSession(IdLabelPair userSource, String cookie) {
        this.userSource = userSource;
        this.cookie = cookie;
    }

    @Override
    public long getUserId() {
        return userSource.getId();
    }

    @Override
    public String getUsername() {
        return userSource.getLabel();
    }

    @Override
    public String getCookie() {
        return cookie;
    }

    @Override
    public int getAge() {
        return 0;
    }

    @Override
    public BasicUser getUserProfile() {
        // A new BasicUser is built per call and reads the pair on each getter, so it reports the
        // same id and label as the session.
        return new BasicUser() {
            @Override
            public String getName() {
                return userSource.getLabel();
            }

            @Override
            public Long getId() {
                return userSource.getId();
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
        };
    }

    @Override
    public boolean isLoggedIn() {
        // TextUtils.isEmpty treats both a null and an empty cookie as not logged in.
        return userSource != null && !TextUtils.isEmpty(cookie);
    }

    @Override
    public boolean isGuest() {
        return true;
    }

    @Override
    public String getEmail() {
        return "";
    }

    @Override
    public boolean hasFacebook() {
        return false;
    }

    @Override
    public Optional<UserDTO> getUserDto() {
        return Optional.empty();
    }

    @Override
    public String getFacebookId2() {
        return "";
    }

    @Override
    public String getFacebookName() {
        return "";
    }
}
