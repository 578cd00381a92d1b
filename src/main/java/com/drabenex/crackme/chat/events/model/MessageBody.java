/*
 * Wraps a single body string; it is the type ChatEvents.logOutcome takes.
 */
package com.drabenex.crackme.chat.events.model;

public class MessageBody {
    String body;

    public MessageBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
