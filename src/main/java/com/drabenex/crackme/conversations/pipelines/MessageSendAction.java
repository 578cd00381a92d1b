package com.drabenex.crackme.conversations.pipelines;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Holds the consumer and text fixed at creation. An exception from the consumer propagates out of
 * run().
 */
final class MessageSendAction implements Action {
    private final Consumer<String> consumer;
    private final String message;

    private MessageSendAction(Consumer<String> messageConsumer, String text) {
        consumer = messageConsumer;
        message = text;
    }

    public static Action create(Consumer<String> messageConsumer, String text) {
        return new MessageSendAction(messageConsumer, text);
    }

    @Override
    public void run() throws Exception {
        consumer.accept(message);
    }
}
