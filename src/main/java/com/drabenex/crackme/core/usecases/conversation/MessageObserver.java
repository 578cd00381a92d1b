/*
 * Exposes the messages carried by events whose isNewAck holds. Each observeMessages call builds a
 * fresh chain over the one source stream held since construction.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

public class MessageObserver {

    private final io.reactivex.Observable<MessageEvent> source;

    public MessageObserver(io.reactivex.Observable<MessageEvent> source) {
        this.source = source;
    }

    /**
     * FlagFilter tests isNewAck, then MessageKeyMapper turns each event into its Message2.
     */
    public io.reactivex.Observable<Message2> observeMessages() {
        // Subscribing to the returned Observable subscribes to source.
        return source
                .filter(FlagFilter.getInstance())
                .map(MessageKeyMapper.getInstance());
    }
}
