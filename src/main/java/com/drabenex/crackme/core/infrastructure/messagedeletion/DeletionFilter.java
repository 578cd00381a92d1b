/*
 * Stateless singleton Smack filter that accepts a stanza only when it was parsed into a DeletedIq
 * object.
 */
package com.drabenex.crackme.core.infrastructure.messagedeletion;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

final class DeletionFilter implements StanzaFilter {
    private static final DeletionFilter INSTANCE = new DeletionFilter();

    private DeletionFilter() {
    }

    public static StanzaFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(Stanza packet) {
        return packet instanceof DeletedIq;
    }
}
