package com.drabenex.crackme.auth.token;

/**
 * An option of the conversation menu was chosen: the action, whether the contact is a friend and
 * where the menu was opened.
 */
public class ChatListEvent {

    private final String action;
    private final boolean friend;
    private final String referral;

    public ChatListEvent(String action, boolean friend, String referral) {
        this.action = action;
        this.friend = friend;
        this.referral = referral;
    }

    public String getAction() {
        return action;
    }

    public boolean isFriend() {
        return friend;
    }

    public String getReferral() {
        return referral;
    }
}
