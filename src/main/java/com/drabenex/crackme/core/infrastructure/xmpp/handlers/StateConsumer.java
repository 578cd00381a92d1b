package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.conversation.ConversationPage;

import io.b.d.f_2;

/**
 * Passes each page to the static onMoreArrived, together with the service bound here. One instance
 * is made per service.
 */
final class StateConsumer implements f_2<ConversationPage> {

    private final SmackMessageService handler;

    private StateConsumer(SmackMessageService handler) {
        this.handler = handler;
    }

    public static f_2<ConversationPage> of(SmackMessageService handler) {
        return new StateConsumer(handler);
    }

    @Override
    public void a(ConversationPage receiptPage) {
        SmackMessageService.onMoreArrived(handler, receiptPage);
    }
}
