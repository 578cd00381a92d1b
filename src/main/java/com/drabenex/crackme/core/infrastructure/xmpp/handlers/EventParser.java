/*
 * Turns a Message's event extension into a DeleteActionState. parseEvent takes the extension's
 * Event and dispatches on its type through a lazily built handler map. Each handler creates a
 * state for its EventType and stores the sender's local part and event fields as extras. A missing
 * extension yields an UNKNOWN state.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;

import com.drabenex.crackme.core.ui.state.DeleteActionState;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventExtensionElement;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventType;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action.DeleteConversationEvent;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action.DeleteMessageEvent;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action.Event;

class EventParser {

    /**
     * Builds the state for one event type; userId is the local part of the sending JID.
     */
    private interface EventHandler {

        public DeleteActionState handle(String userId, Event event);
    }

    private static class UnknownEventHandler implements EventHandler {

        @Override
        public DeleteActionState handle(String userId, Event event) {
            return new DeleteActionState(EventType.UNKNOWN);
        }
    }

    private static class DeleteMessageHandler implements EventHandler {

        @Override
        public DeleteActionState handle(String userId, Event event) {
            // Through handleEvent only DELETE_MESSAGE events reach this handler; an event of that
            // type whose class is not DeleteMessageEvent throws ClassCastException.
            DeleteMessageEvent deleteMessageEvent = (DeleteMessageEvent) event;
            DeleteActionState state = new DeleteActionState(EventType.DELETE_MESSAGE);
            // The sender's local part goes under the conversation key, the same key that
            // DeleteConversationHandler fills.
            state.putExtra("event_conversation_id", userId);
            state.putExtra("event_date", deleteMessageEvent.getDate());
            state.putExtra("event_message_id", deleteMessageEvent.getMessageId());
            return state;
        }
    }

    private static class DeleteConversationHandler implements EventHandler {

        @Override
        public DeleteActionState handle(String userId, Event event) {
            DeleteConversationEvent deleteConversationEvent = (DeleteConversationEvent) event;
            DeleteActionState state = new DeleteActionState(EventType.DELETE_CONVERSATION);
            state.putExtra("event_conversation_id", userId);
            state.putExtra("event_date", deleteConversationEvent.getDate());
            return state;
        }
    }

    private static Map<EventType, EventHandler> handlers;

    public static DeleteActionState parseEvent(Message message) {
        // A missing extension or a null Event leaves the Optional empty, which gives an UNKNOWN
        // state. The fallback state is built on every call, even when it is not used.
        return (DeleteActionState) com.annimon.stream.Optional.ofNullable((EventExtensionElement) message.getExtension("com:drabenex:event")).map(EventTypeFunction.getInstance()).map(EventFromMessageFunction.create(message)).orElse(new DeleteActionState(EventType.UNKNOWN));
    }

    // Hands the event to the handler registered for its type, with the sender's local part as id.
    static DeleteActionState handleEvent(Message message, Event event) {
        // A type with no map entry makes get return null, and the handle call then throws
        // NullPointerException.
        return getHandlers().get(event.getType()).handle(localPart(message.getFrom()), event);
    }

    private static String localPart(final String jidFrom) {
        return jidFrom.split("@")[0];
    }

    static Map<EventType, EventHandler> getHandlers() {
        // Built on first use and then reused from the static field.
        if (handlers == null) {
            handlers = new HashMap<>();
            handlers.put(EventType.DELETE_CONVERSATION, new DeleteConversationHandler());
            handlers.put(EventType.DELETE_MESSAGE, new DeleteMessageHandler());
            handlers.put(EventType.UNKNOWN, new UnknownEventHandler());
        }
        return handlers;
    }

}
