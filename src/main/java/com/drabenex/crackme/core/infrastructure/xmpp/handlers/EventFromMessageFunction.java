/*
 * Annimon-stream mapping function bound to one incoming Message, so that EventParser.parseEvent
 * can pass both that message and the extracted Event to EventParser.handleEvent inside its
 * Optional chain.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action.Event;

final class EventFromMessageFunction implements com.annimon.stream.function.Function {

    private final Message message;

    private EventFromMessageFunction(Message message) {
        this.message = message;
    }

    public static com.annimon.stream.function.Function create(final Message message) {
        return new EventFromMessageFunction(message);
    }

    @Override
    public Object apply(final Object input) {
        return EventParser.handleEvent(message, (Event) input);
    }
}
