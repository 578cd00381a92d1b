/*
 * Carries one Event for the event element in the com:drabenex:event namespace; toXML returns null,
 * so it builds no XML of its own.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.extension.event;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action.Event;

import org.jivesoftware.smack.packet.ExtensionElement;

public class EventExtensionElement implements ExtensionElement {

    /**
     * Defaults to the shared Event.NONE, whose type is UNKNOWN, until setEvent is called.
     */
    private Event event = Event.NONE;

    public void setEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    @Override
    public String getElementName() {
        return "event";
    }

    @Override
    public String getNamespace() {
        return "com:drabenex:event";
    }

    @Override
    public CharSequence toXML() {
        return null;
    }
}
