/*
 * Common type for this app's stanza listeners; adds nothing to StanzaListener.
 */
package com.drabenex.crackme.core.infrastructure.iq2;

import org.jivesoftware.smack.StanzaListener;

public interface ManagedStanzaListener extends StanzaListener {
}
