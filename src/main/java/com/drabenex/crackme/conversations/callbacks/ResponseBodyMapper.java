/*
 * Stateless annimon-stream Function that maps a MessageMedia to its Contact through getContent(),
 * so one instance is created at class load and shared. A null MessageMedia throws
 * NullPointerException.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.media3.MessageMedia;

final class ResponseBodyMapper implements com.annimon.stream.function.Function<MessageMedia, Contact> {

    private static final ResponseBodyMapper instance = new ResponseBodyMapper();

    private ResponseBodyMapper(){}

    public static com.annimon.stream.function.Function<MessageMedia, Contact> getInstance() {
        return instance;
    }

    @Override
    public Contact apply(MessageMedia messageMedia) {
        return messageMedia.getContent();
    }
}
