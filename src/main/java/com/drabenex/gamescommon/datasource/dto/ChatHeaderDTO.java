package com.drabenex.gamescommon.datasource.dto;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import java.io.Serializable;

/**
 * One conversation of the friends panel: the other user, the last text and the unread count.
 */
public class ChatHeaderDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private UserDTO user;
    private String last_text;
    private int unread_count;

    public UserDTO getUser() {
        return user;
    }

    public String getLastText() {
        return last_text;
    }

    public int getUnreadCount() {
        return unread_count;
    }
}
