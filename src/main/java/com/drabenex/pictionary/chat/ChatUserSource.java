/*
 * Supplies the current player's identity to the chat library. The full contact is loaded from the
 * login data source and mapped by ChatUserMapper, while the name, picture, status and online state
 * come from the session. Picture and status both derive from one user key: the session cookie or,
 * failing that, the stored key.
 */
package com.drabenex.pictionary.chat;

import android.text.TextUtils;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactDetails;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.chat.mapper.ChatUserMapper;
import com.drabenex.pictionary.storage.WalletFacade;

public class ChatUserSource implements ContactDetails {

    private final WalletFacade session;
    private final LoginDataSource loginDataSource;

    public ChatUserSource(WalletFacade session, LoginDataSource loginDataSource) {
        this.session = session;
        this.loginDataSource = loginDataSource;
    }

    @Override
    public Contact getContact() {
        // loadUser fills the fresh DTO in place, so the mapper sees only the fields that call set.
        UserDTO dto = new UserDTO();
        loginDataSource.loadUser(dto);
        return ChatUserMapper.toChatUserFromDto(dto);
    }

    @Override
    public String getName() {
        // The numeric user id as text, e.g. 42 becomes "42".
        return String.valueOf(session.getUserId());
    }

    @Override
    public String getPicture() {
        return extractUserKey();
    }

    @Override
    public String getStatus() {
        return resolveUserKey();
    }

    @Override
    public boolean isOnline() {
        // A guest counts as offline even while logged in.
        return !session.isGuest() && session.isLoggedIn();
    }

    /**
     * The session cookie wins. An empty or null cookie falls back to the stored user key.
     */
    private String resolveUserKey() {
        String cookie = session.getCookie();
        return TextUtils.isEmpty(cookie) ? loginDataSource.getUserKey() : cookie;
    }

    // Value part of a "name=value" pair: everything after the first '='; a key without '=' is
    // taken whole.
    private String extractUserKey() {
        String key = resolveUserKey();
        // For "sid=abc", indexOf gives 3 and substring(4) yields "abc"; with no '=', indexOf is -1
        // and substring(0) returns the whole key.
        return key.substring(key.indexOf('=') + 1);
    }
}
