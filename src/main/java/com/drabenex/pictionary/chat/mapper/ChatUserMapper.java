/*
 * Converts between the game's user records and the chat library's Contact: the logged-in user's
 * DTO and an opponent DTO each become a Contact, and a Contact can be wrapped back as a BasicUser.
 */
package com.drabenex.pictionary.chat.mapper;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.data.opponent.OpponentDto;

public class ChatUserMapper {
    public static Contact toChatUserFromDto(UserDTO dto) {
        // The two literal false arguments are fixed for every contact built here, the same as in
        // toChatUserFromOpponent.
        return new Contact(
                String.valueOf(dto.getId()),
                dto.getUsername(),
                displayNameFromDto(dto),
                dto.getFacebookId(),
                dto.getPhotoUrl(),
                lastActiveTime(dto),
                dto.isFavorite(),
                false,
                false,
                dto.getFb_show_picture());
    }

    public static BasicUser toUserInfo(Contact contact) {
        // The anonymous BasicUser reads the contact on each call instead of copying its fields,
        // and its photo URL is always empty.
        return new BasicUser() {
            @Override
            public String getFacebookId() {
                return contact.getFacebookId();
            }

            @Override
            public boolean isFbShowPicture() {
                return contact.showsFacebookPicture();
            }

            @Override
            public String getName() {
                return contact.getDisplayName();
            }

            @Override
            public Long getId() {
                // Long.valueOf throws NumberFormatException for a non-numeric id, for instance the
                // text "null" that String.valueOf gives for a null object id.
                return Long.valueOf(contact.getId());
            }

            @Override
            public String getPhotoUrl() {
                return "";
            }
        };
    }

    public static Contact toChatUserFromOpponent(OpponentDto dto) {
        // Where the DTO mapping uses the last-active date and isFavorite, an opponent gets a fixed
        // 0 and true.
        return new Contact(
                String.valueOf(dto.getId()),
                dto.getUsername(),
                displayNameFromOpponent(dto),
                dto.getFacebookId(),
                dto.getPhotoUrl(),
                0L,
                true,
                false,
                false,
                dto.isFbShowPicture());
    }

    private static String displayNameFromDto(UserDTO dto) {
        // The Facebook name is used only when the user allows it to be shown; otherwise the
        // display name is empty.
        return dto.getFb_show_name() ? dto.getFacebook_name() : "";
    }

    private static long lastActiveTime(UserDTO dto) {
        // A missing last-active date maps to 0 instead of failing on null.
        return dto.getLastActiveDate() != null ? dto.getLastActiveDate().getTime() : 0L;
    }

    private static String displayNameFromOpponent(OpponentDto dto) {
        // A null Facebook name becomes empty, so an opponent contact never gets a null display
        // name here.
        return dto.getFacebookName() != null ? dto.getFacebookName() : "";
    }
}
