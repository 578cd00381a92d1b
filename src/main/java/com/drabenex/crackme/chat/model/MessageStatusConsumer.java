package com.drabenex.crackme.chat.model;

import com.c.a.a.d_2;

/**
 * Passes one fixed status to each Attachment it receives.
 */
final class MessageStatusConsumer implements d_2 {

    private final int status;

    private MessageStatusConsumer(int status) {
        this.status = status;
    }

    public static d_2 forStatus(int status) {
        return new MessageStatusConsumer(status);
    }

    /**
     * A non-Attachment argument throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        ((Attachment) o).updateProgress(status);
    }

}
