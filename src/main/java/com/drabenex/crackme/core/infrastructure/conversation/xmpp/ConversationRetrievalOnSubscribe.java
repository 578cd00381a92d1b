package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.Conversation;

import java.util.List;

/**
 * Callback that sends a single-conversation create request listing the command's participant
 * contact ids.
 */
final class ConversationRetrievalOnSubscribe implements io.b.e_2 {
    private final ConversationXmppService service;
    private final Conversation command;

    private ConversationRetrievalOnSubscribe(ConversationXmppService service, Conversation command) {
        this.service = service;
        this.command = command;
    }

    public static io.b.e_2 create(ConversationXmppService service, Conversation command) {
        return new ConversationRetrievalOnSubscribe(service, command);
    }

    @Override
    public void a(io.b.c_2 emitter) throws Exception {
        final List users = com.c.a.g_2.a(command.getParticipants())
                .a(ItemIdFunction.getInstance())
                .f();

        // emitter.af_ runs right after send returns; the server's reply arrives separately through
        // ConversationResponseListener. If send throws, it is never reached.
        service.context.send(SingleConversationIq.createRequest(users));
        emitter.af_();
    }
}
