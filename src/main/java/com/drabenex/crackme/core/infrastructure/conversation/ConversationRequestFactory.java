/*
 * Builds conversation IQs from a map of string parameters, choosing a creator by the "type" entry
 * and leaving all field extraction to that creator. The creator table is built on the first
 * request and reused afterwards, with the initialized flag guarding against rebuilding it.
 */
package com.drabenex.crackme.core.infrastructure.conversation;

import com.drabenex.crackme.core.infrastructure.iq2.AbstractIqProvider;
import com.drabenex.crackme.core.infrastructure.conversation.xmpp.ConversationIq;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

public class ConversationRequestFactory extends AbstractIqProvider {
    private boolean initialized;
    private Map<String, ConversationCreator> creatorsByType;

    @Override
    protected IQ createIq(Map params) {
        return createConversation(params);
    }

    /**
     * The type value must be exactly "SINGLE" or "GROUP", including case; the chosen creator reads
     * all other entries.
     */
    protected ConversationIq createConversation(Map<String,String> params){
        if (!initialized){
            initCreators();
        }
        return creatorsByType.get(params.get("type")).create(params);
    }

    private void initCreators(){
        initialized = true;
        creatorsByType = new HashMap<String,ConversationCreator>();
        creatorsByType.put("SINGLE",SingleConversationCreator.getInstance());
        creatorsByType.put("GROUP",GroupConversationCreator.getInstance());
    }

    @Override
    protected String getElementName() {
        return "conversation";
    }

    /**
     * One implementation per conversation kind, each a stateless singleton keyed by type in the
     * table.
     */
    static interface ConversationCreator {
        public abstract ConversationIq create(Map<String,String> params);
    }
}
