package com.drabenex.crackme.core.usecases.conversation;

import java.util.List;

final class SendMessagesAction implements io.b.e_2 {

    private final ConversationSender sender;
    private final String conversationId;
    private final List attachments;

    private SendMessagesAction(ConversationSender sender, String conversationId, List attachments) {
        this.sender = sender;
        this.conversationId = conversationId;
        this.attachments = attachments;
    }

    public static io.b.e_2 create(ConversationSender sender, String conversationId, List attachments) {
        return new SendMessagesAction(sender, conversationId, attachments);
    }

    /**
     * storeMessages runs before af_. If it throws, af_ is never called.
     */
    @Override
    public void a(io.b.c_2 emitter) throws Exception {
        sender.storeMessages(conversationId, attachments);

        emitter.af_();
    }
}
