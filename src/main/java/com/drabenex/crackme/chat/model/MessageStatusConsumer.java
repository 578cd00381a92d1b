/*
 * Passed by ChatMessage.updateAttachmentState to Optional.ifPresent; it casts the value to
 * Attachment and calls updateProgress with the captured int.
 */
package com.drabenex.crackme.chat.model;

import com.annimon.stream.function.Consumer;

final class MessageStatusConsumer implements Consumer {

    private final int status;

    private MessageStatusConsumer(int status) {
        this.status = status;
    }

    public static Consumer forStatus(int status) {
        return new MessageStatusConsumer(status);
    }

    @Override
    public void accept(Object o) {
        ((Attachment) o).updateProgress(status);
    }

}
