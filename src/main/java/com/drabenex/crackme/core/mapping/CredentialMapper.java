/*
 * Annimon stream Function that binds a key and a value once. For each conversation, it returns
 * what ContactSearchRepository.toCredential builds from that key, that value and the conversation.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.Conversation;

final class CredentialMapper implements com.annimon.stream.function.Function {

    private final String key;
    private final String value;

    private CredentialMapper(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static com.annimon.stream.function.Function of(String key, String value) {
        return new CredentialMapper(key, value);
    }

    @Override
    public Object apply(Object conversation) {
        return ContactSearchRepository.toCredential(key, value, (Conversation) conversation);
    }
}
