/*
 * Final step of a stream that hands each ConversationPage to the service's onMoreArrived. It holds
 * only that service.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.conversation.ConversationPage;

import io.reactivex.functions.Consumer;

final class StateConsumer implements Consumer<ConversationPage> {

    private final SmackMessageService handler;

    private StateConsumer(SmackMessageService handler) {
        this.handler = handler;
    }

    public static Consumer<ConversationPage> of(SmackMessageService handler) {
        return new StateConsumer(handler);
    }

    @Override
    public void accept(ConversationPage receiptPage) throws Exception {
        handler.onMoreArrived(receiptPage);
    }
}
