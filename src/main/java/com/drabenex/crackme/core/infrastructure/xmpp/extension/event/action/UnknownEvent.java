/*
 * Event with no payload whose type is always UNKNOWN; Event.NONE is an instance of it.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventType;

public class UnknownEvent implements Event {

    @Override
    public EventType getType() {
        return EventType.UNKNOWN;
    }
}
