/*
 * Registered by ConversationXmppService.start to receive deletion results through
 * DeleteConversationResultFilter. Its handle does nothing, so these results are consumed without
 * effect.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.iq2.AbstractStanzaHandler;

import org.jivesoftware.smack.filter.StanzaFilter;

public class DeleteConversationResultListener extends AbstractStanzaHandler<DeleteConversationResultIq> {

    public DeleteConversationResultListener(IqSender context) {
        super(context);
    }

    /**
     * Returns the shared singleton filter, while the other listeners here allocate a new filter on
     * each call.
     */
    public StanzaFilter getFilter() {
        return DeleteConversationResultFilter.getInstance();
    }

    // Deletion results need no handling.
    @Override
    protected void handle(DeleteConversationResultIq deleteConversationResultIq) {
    }
}
