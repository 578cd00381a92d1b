package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.domain.message.Message;

/**
 * Stateless shared test; true only when hasAttachments is true, so messages without attachments
 * are never checked.
 */
final class SentMessageFilter implements com.c.a.a.g_2 {

    private static final SentMessageFilter INSTANCE = new SentMessageFilter();

    private SentMessageFilter() {
    }

    public static com.c.a.a.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return ((Message)value).hasAttachments();
    }
}
