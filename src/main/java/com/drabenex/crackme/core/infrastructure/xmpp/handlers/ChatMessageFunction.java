/*
 * Stateless singleton RxJava mapping function that casts each incoming stanza to a Smack Message
 * and converts it with AckMapper.toAckMessage; it feeds the ack subject in SmackMessageService.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

final class ChatMessageFunction implements io.reactivex.functions.Function {

    private static final ChatMessageFunction INSTANCE = new ChatMessageFunction();

    private ChatMessageFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object input) {
        return AckMapper.toAckMessage((Message) input);
    }
}
