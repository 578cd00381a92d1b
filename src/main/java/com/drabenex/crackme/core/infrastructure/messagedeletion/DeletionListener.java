/*
 * Stanza handler for deletion results that supplies DeletionFilter at registration, so that only
 * DeletedIq stanzas reach handle.
 */
package com.drabenex.crackme.core.infrastructure.messagedeletion;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.iq2.AbstractStanzaHandler;

import org.jivesoftware.smack.filter.StanzaFilter;

public class DeletionListener extends AbstractStanzaHandler<DeletedIq> {
    public DeletionListener(IqSender sender) {
        super(sender);
    }

    public StanzaFilter getFilter() {
        return DeletionFilter.getInstance();
    }

    @Override
    protected void handle(DeletedIq iq) {

    }
}
