package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.domain.message.Message;

import java.util.List;

final class OpenAttachmentsConsumer implements io.b.d.f_2 {

    private final ConversationSender sender;

    private OpenAttachmentsConsumer(ConversationSender sender) {
        this.sender = sender;
    }

    public static io.b.d.f_2 create(ConversationSender sender) {
        return new OpenAttachmentsConsumer(sender);
    }

    /**
     * Unchecked cast; the value must be the List<Message> loaded by getMessagesByIds.
     */
    @Override
    public void a(Object value) {
        sender.openAttachments((List<Message>)value);
    }
}
