/*
 * Wraps one message string; EventPoster.postMessage builds it.
 */
package com.drabenex.pictionary.events2;

public class MessageEvent
{
    private final String message;

    public MessageEvent(final String message) {
        this.message = message;
    }
}
