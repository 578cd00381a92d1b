/*
 * Stateless singleton Annimon-stream mapping function that returns an EventExtensionElement's
 * Event; it is the first mapping step in EventParser.parseEvent.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventExtensionElement;

final class EventTypeFunction implements com.annimon.stream.function.Function {

    private static final EventTypeFunction INSTANCE = new EventTypeFunction();

    private EventTypeFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object input) {
        return ((EventExtensionElement) input).getEvent();
    }
}
