/*
 * Wraps a single title string; it is the type ChatEvents.onMessageTitle takes.
 */
package com.drabenex.crackme.chat.events.model;

public class MessageTitle {
    private String title;

    public MessageTitle(String title) {
        this.title = title;
    }
}
