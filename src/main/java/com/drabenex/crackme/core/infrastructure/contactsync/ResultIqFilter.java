/*
 * Smack filter that accepts only SyncIq stanzas; requiredType starts as result and this class
 * never changes it, so the type check always holds.
 */
package com.drabenex.crackme.core.infrastructure.contactsync;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;

public class ResultIqFilter implements StanzaFilter {
    private IQ.Type requiredType = IQ.Type.result;

    @Override
    public boolean accept(Stanza packet) {
        return packet instanceof SyncIq && IQ.Type.result.equals(requiredType);
    }
}
