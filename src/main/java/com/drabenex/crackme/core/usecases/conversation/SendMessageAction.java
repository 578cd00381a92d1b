/*
 * Body of the Completable from MessageSender.deleteMessages: it deletes the listed ids from the
 * repository in one call, runs SaveMessageConsumer for each id in list order, then completes.
 */
package com.drabenex.crackme.core.usecases.conversation;

import java.util.List;

final class SendMessageAction implements io.reactivex.CompletableOnSubscribe {

    private final MessageSender sender;
    /**
     * Holds message ids; the same list goes to the repository and to the per-id loop.
     */
    private final List messages;
    private final String conversationId;

    private SendMessageAction(MessageSender sender, List messages, String conversationId) {
        this.sender = sender;
        this.messages = messages;
        this.conversationId = conversationId;
    }

    public static io.reactivex.CompletableOnSubscribe create(MessageSender sender, List messages, String conversationId) {
        return new SendMessageAction(sender, messages, conversationId);
    }

    /**
     * Every id is deleted before the first notification. onComplete runs only if both steps finish
     * without throwing.
     */
    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
        // An exception here is passed to onError by Completable.create, and no event is published.
        sender.repository.deleteMessages(messages);

        com.annimon.stream.Stream.of(messages)
                .forEach(SaveMessageConsumer.create(sender, conversationId));

        emitter.onComplete();
    }
}
