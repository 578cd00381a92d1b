package com.drabenex.crackme.chat.events.model;

/**
 * The chat window was shown: where it was opened from, how many messages were unread and the
 * conversation's type.
 */
public class ImageMessage {

    private final String referral;
    private final int unreadMessages;
    private final String conversationType;

    public ImageMessage(String referral, int unreadMessages, String conversationType) {
        this.referral = referral;
        this.unreadMessages = unreadMessages;
        this.conversationType = conversationType;
    }

    public String getReferral() {
        return referral;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public String getConversationType() {
        return conversationType;
    }
}
