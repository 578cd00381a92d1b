/*
 * Wraps a user DTO plus age and cookie for a signed-in user, and is stored as JSON by SessionStore
 * under the serialized names userDto, age and cookie. Most getters delegate to the DTO, and
 * isGuest is always false.
 */
package com.drabenex.pictionary.session2;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoggedSession implements Session, Serializable {

    @SerializedName("userDto")
    private final UserDTO user;
    @SerializedName("age")
    private int age;
    @SerializedName("cookie")
    private String cookie;

    public LoggedSession(UserDTO user, int age, String cookie) {
        this.user = user;
        this.age = age;
        this.cookie = cookie;
    }

    @Override
    public long getUserId() {
        return user.getId();
    }

    @Override
    public String getUsername() {
        return user.getUsername();
    }

    @Override
    public BasicUser getUserProfile() {
        return user;
    }

    @Override
    public String getCookie() {
        return cookie;
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public boolean isLoggedIn() {
        // A session counts as logged in only with a DTO whose id is non-zero; SessionStore falls
        // back to an anonymous session otherwise.
        return user != null && user.getId() != 0;
    }

    @Override
    public boolean isGuest() {
        return false;
    }

    @Override
    public String getEmail() {
        return user.getEmail();
    }

    @Override
    public boolean hasFacebook() {
        // True when the DTO's facebook_id is neither null nor empty; a missing DTO gives false.
        return user != null && !TextUtils.isEmpty(user.getFacebook_id());
    }

    @Override
    public Optional<UserDTO> getUserDto() {
        // ofNullable yields an empty Optional when no DTO was stored.
        return Optional.ofNullable(user);
    }

    @Override
    public String getFacebookId2() {
        return user.getFacebookId();
    }

    @Override
    public String getFacebookName() {
        return user.getFacebook_name();
    }
}
