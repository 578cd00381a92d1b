/*
 * Body of the Completable from ConversationSender.sendMessages: it passes the conversation id and
 * the list, which holds message ids, to storeMessages, then completes.
 */
package com.drabenex.crackme.core.usecases.conversation;

import java.util.List;

final class SendMessagesAction implements io.reactivex.CompletableOnSubscribe {

    private final ConversationSender sender;
    private final String conversationId;
    private final List attachments;

    private SendMessagesAction(ConversationSender sender, String conversationId, List attachments) {
        this.sender = sender;
        this.conversationId = conversationId;
        this.attachments = attachments;
    }

    public static io.reactivex.CompletableOnSubscribe create(ConversationSender sender, String conversationId, List attachments) {
        return new SendMessagesAction(sender, conversationId, attachments);
    }

    /**
     * storeMessages runs before onComplete. If it throws, onComplete is never called.
     */
    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
        // An exception thrown directly by storeMessages is routed to onError by
        // Completable.create.
        sender.storeMessages(conversationId, attachments);

        // Failures of the load happen in storeMessages's own subscription, so they never turn into
        // onError on this emitter.
        emitter.onComplete();
    }
}
