/*
 * Represents having no stored user: every getter returns a fixed empty value, such as 0 for ids
 * and age, an empty string for text, false for flags and an empty Optional for the DTO. Only
 * isGuest returns true, and isLoggedIn returns false, so callers can treat it as a guest without
 * null checks.
 */
package com.drabenex.pictionary.session2;

import com.annimon.stream.Optional;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

public class AnonymousSession implements Session {

    @Override
    public long getUserId() {
        return 0L;
    }

    @Override
    public String getUsername() {
        return "";
    }

    @Override
    public BasicUser getUserProfile() {

        // A new anonymous BasicUser is built on every call, with id 0, empty strings and the
        // picture flag false.
        return new BasicUser() {
            @Override
            public Long getId() {
                return 0L;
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
        };
    }

    @Override
    public boolean isGuest() {
        return true;
    }

    @Override
    public String getCookie() {
        return "";
    }

    @Override
    public int getAge() {
        return 0;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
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
