/*
 * Base listener that forwards incoming stanzas to a typed handle method, but only those the
 * IqSender reports through hasStanza. Each accepted stanza is also handed to storeStanza before
 * handle runs.
 */
package com.drabenex.crackme.core.infrastructure.iq2;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;

import org.jivesoftware.smack.packet.Stanza;

public abstract class AbstractStanzaHandler<T> implements ManagedStanzaListener {
    private final IqSender filter;

    public AbstractStanzaHandler(final IqSender filter) {
        this.filter = filter;
    }

    // Only stanzas known to the sender are handled.
    @Override
    public void processPacket(final Stanza packet) {
        if (filter.hasStanza(packet)) {
            filter.storeStanza(packet);
            // Unchecked cast: it relies on the registered filter letting through only stanzas of
            // type T.
            handle((T) packet);
        }
    }

    protected abstract void handle(T response);
}
