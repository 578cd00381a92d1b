/*
 * Wraps a single text string; it is the type one ChatEvents.deliver overload takes.
 */
package com.drabenex.crackme.chat.events.model;

public class TextMessage {

    String text;

    public TextMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
