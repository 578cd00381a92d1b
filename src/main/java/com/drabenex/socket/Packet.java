package com.drabenex.socket;

/**
 * One frame of the real-time socket: its kind, the event (channel) it belongs to and its payload,
 * a JSON text for text frames.
 */
public class Packet<T> {

    public enum Type {
        EVENT
    }

    private final Type type;
    private final String event;
    private final T payload;

    public Packet(Type type, String event, T payload) {
        this.type = type;
        this.event = event;
        this.payload = payload;
    }

    public Type getType() {
        return type;
    }

    public String getEvent() {
        return event;
    }

    public T getPayload() {
        return payload;
    }
}
