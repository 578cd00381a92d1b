/*
 * Adapts ConversationXmppService.buildConversation to an RxJava Function. start calls apply
 * directly and casts the result to a Single of Conversation, and any ConversationIq passes
 * through, whatever its type.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

final class SingleConversationFunction implements io.reactivex.functions.Function {
    private final ConversationXmppService service;

    private SingleConversationFunction(ConversationXmppService service) {
        this.service = service;
    }

    public static io.reactivex.functions.Function create(ConversationXmppService service) {
        return new SingleConversationFunction(service);
    }

    @Override
    public Object apply(Object stanza) {
        return service.buildConversation((ConversationIq) stanza);
    }
}
