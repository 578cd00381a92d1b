/*
 * Per-id step of SendMessageAction, run after the repository delete: it tells MessageSender.remote
 * about one message id, then publishes a messageRemoved event for that id on
 * MessageSender.subject.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

final class SaveMessageConsumer implements com.annimon.stream.function.Consumer {

    private final MessageSender sender;
    private final String conversationId;

    private SaveMessageConsumer(MessageSender sender, String conversationId) {
        this.sender = sender;
        this.conversationId = conversationId;
    }

    public static com.annimon.stream.function.Consumer create(MessageSender sender, String conversationId) {
        return new SaveMessageConsumer(sender, conversationId);
    }

    /**
     * For each id, remote.sendDeleteMessage runs first, then the messageRemoved event on subject. The
     * value must be a String.
     */
    @Override
    public void accept(Object value) {
        String messageId = (String)value;
        sender.remote.sendDeleteMessage(conversationId, messageId);
        // This runs inside the Completable's subscribe. If sendDeleteMessage throws, this event is
        // not published and the later ids are skipped.
        sender.subject.onNext(MessageEvent.messageRemoved(messageId, conversationId));
    }
}
