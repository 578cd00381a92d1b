/*
 * Describes the current user across anonymous, logged-in and restricted profile sessions, covering
 * identity, cookie, age, guest and login status, email, Facebook details and the optional DTO.
 */
package com.drabenex.pictionary.session2;

import com.annimon.stream.Optional;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

public interface Session {
    long getUserId();

    String getUsername();

    BasicUser getUserProfile();

    boolean isGuest();

    String getCookie();

    int getAge();

    boolean isLoggedIn();

    String getEmail();

    boolean hasFacebook();

    Optional<UserDTO> getUserDto();

    String getFacebookId2();

    String getFacebookName();

}
