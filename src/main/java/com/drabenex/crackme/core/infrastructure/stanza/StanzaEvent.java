/*
 * Tags a stanza with one of four kinds (normal, message, sync done or history done) and lets
 * consumers test the kind through the is... methods. The constructors are private, so the static
 * factories are the only way to create an event, and each sets a non-null type.
 */
package com.drabenex.crackme.core.infrastructure.stanza;

import org.jivesoftware.smack.packet.Stanza;

public class StanzaEvent {

    /**
     * Stays null for sync-done events, so getStanza returns null for them.
     */
    private Stanza stanza;

    private StanzaEventType type;

    private StanzaEvent(final Stanza stanza, final StanzaEventType type) {
        this.stanza = stanza;
        this.type = type;
    }

    private StanzaEvent(final StanzaEventType type) {
        this.type = type;
    }

    public static StanzaEvent newMessage(Stanza stanza) {
        return new StanzaEvent(stanza, StanzaEventType.MESSAGE);
    }

    public static StanzaEvent newNormal(Stanza stanza) {
        return new StanzaEvent(stanza, StanzaEventType.NORMAL);
    }

    public boolean isNormal() {
        return StanzaEventType.NORMAL.equals(this.type);
    }

    public boolean isMessage() {
        return StanzaEventType.MESSAGE.equals(this.type);
    }

    public Stanza getStanza() {
        return this.stanza;
    }

    /**
     * The only factory without a stanza.
     */
    public static StanzaEvent newSyncOk() {
        return new StanzaEvent(StanzaEventType.SYNC_OK);
    }

    public static StanzaEvent newHistoryOk(final Stanza stanza) {
        return new StanzaEvent(stanza, StanzaEventType.HISTORY_OK);
    }

    public boolean isSyncOk() {
        return StanzaEventType.SYNC_OK.equals(this.type);
    }

    public boolean isHistoryOk() {
        return StanzaEventType.HISTORY_OK.equals(this.type);
    }

    @Override
    public String toString() {
        // Prints only the type, not the stanza.
        return "StanzaEvent{" +
                ", type=" + type +
                '}';
    }
}
