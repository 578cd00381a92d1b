/*
 * Result IQ for a conversation deletion, holding the conversation id that create sets. The id
 * lives only in the object: serialization writes an empty delete element, and the class offers no
 * getter.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import org.jivesoftware.smack.packet.IQ;

public class DeleteConversationResultIq extends IQ {
    private String conversationId;

    protected DeleteConversationResultIq() {
        super("delete", "com:drabenex:conversation");
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder builder) {
        builder.rightAngleBracket();
        return builder;
    }

    public static DeleteConversationResultIq create(String conversationId) {
        final DeleteConversationResultIq result = new DeleteConversationResultIq();
        result.conversationId = conversationId;
        result.setType(Type.result);
        return result;
    }
}
