/*
 * Event payloads identified by getType; NONE is one shared UnknownEvent instance.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventType;

public interface Event {

    Event NONE = new UnknownEvent();

    EventType getType();
}
