/*
 * Completable body for syncConversation. On subscribe it collects the contact ids of the
 * conversation's participants and sends a SINGLE conversation create request with them through the
 * service's IqSender. Completion only signals that the request was handed off.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.Conversation;

import java.util.List;

final class ConversationRetrievalOnSubscribe implements io.reactivex.CompletableOnSubscribe {
    private final ConversationXmppService service;
    private final Conversation command;

    private ConversationRetrievalOnSubscribe(ConversationXmppService service, Conversation command) {
        this.service = service;
        this.command = command;
    }

    public static io.reactivex.CompletableOnSubscribe create(ConversationXmppService service, Conversation command) {
        return new ConversationRetrievalOnSubscribe(service, command);
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
        // For example, participants with contact ids u1 and u2 give the list [u1, u2], which is
        // later serialized as u1,u2. The request carries no conversation id.
        final List users = com.annimon.stream.Stream.of(command.getParticipants())
                .map(ItemIdFunction.getInstance())
                .toList();

        // emitter.onComplete runs right after send returns; the server's reply arrives separately through
        // ConversationResponseListener. If send throws, it is never reached.
        service.context.send(SingleConversationIq.createRequest(users));
        emitter.onComplete();
    }
}
