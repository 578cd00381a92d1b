package com.drabenex.crackme.core.conversation;

/**
 * A server reply that closes a pending request: the key (the conversation id) and the data (the
 * id of the request it answers).
 */
public class DeletionEvent {

    private final String key;
    private final String data;

    public DeletionEvent(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }
}
