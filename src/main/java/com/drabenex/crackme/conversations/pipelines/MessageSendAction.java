package com.drabenex.crackme.conversations.pipelines;

import io.b.d.a_2;
import io.b.d.f_2;

/**
 * Holds the consumer and text fixed at creation. An exception from the consumer propagates out of
 * a().
 */
final class MessageSendAction implements a_2 {
    private final f_2<String> consumer;
    private final String message;

    private MessageSendAction(f_2<String> messageConsumer, String text) {
        consumer = messageConsumer;
        message = text;
    }

    public static a_2 create(f_2<String> messageConsumer, String text) {
        return new MessageSendAction(messageConsumer, text);
    }

    @Override
    public void a() throws Exception {
        consumer.a(message);
    }
}
