/*
 * Kinds reported by Event.getType; UnknownEvent, and so Event.NONE, reports UNKNOWN.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.extension.event;

public enum EventType {
    DELETE_CONVERSATION,
    DELETE_MESSAGE,
    UNKNOWN
}
