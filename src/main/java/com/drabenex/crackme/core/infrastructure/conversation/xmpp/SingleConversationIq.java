/*
 * One-to-one conversation stanza that writes only the base type and users children, with SINGLE as
 * its type. createRequest builds the set IQ, without an id, that syncConversation sends.
 * createResult builds a result that carries an id.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class SingleConversationIq extends ConversationIq {

    public static SingleConversationIq createResult(List<String> users, String id) {
        SingleConversationIq instance = new SingleConversationIq();
        instance.users = users;
        instance.id = id;
        instance.setType(Type.result);
        return instance;
    }

    public static SingleConversationIq createRequest(List<String> users) {
        SingleConversationIq instance = new SingleConversationIq();
        instance.users = users;
        instance.setType(Type.set);
        return instance;
    }

    @Override
    protected void appendChildContent(IQChildElementXmlStringBuilder builder) {
    }

    @Override
    protected String getConversationType() {
        return "SINGLE";
    }

}
