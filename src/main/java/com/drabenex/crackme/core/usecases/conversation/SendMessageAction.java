package com.drabenex.crackme.core.usecases.conversation;

import java.util.List;

final class SendMessageAction implements io.b.e_2 {

    private final MessageSender sender;
    private final List messages;
    private final String conversationId;

    private SendMessageAction(MessageSender sender, List messages, String conversationId) {
        this.sender = sender;
        this.messages = messages;
        this.conversationId = conversationId;
    }

    public static io.b.e_2 create(MessageSender sender, List messages, String conversationId) {
        return new SendMessageAction(sender, messages, conversationId);
    }

    /**
     * Every id is deleted before the first notification. af_ runs only if both steps finish
     * without throwing.
     */
    @Override
    public void a(io.b.c_2 emitter) throws Exception {
        sender.repository.deleteMessages(messages);

        com.c.a.g_2.a(messages)
                .a(SaveMessageConsumer.create(sender, conversationId));

        emitter.af_();
    }
}
