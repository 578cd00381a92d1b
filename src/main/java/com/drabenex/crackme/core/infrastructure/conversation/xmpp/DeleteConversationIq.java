/*
 * Outgoing set IQ that asks the server to delete a conversation. The target travels in the to
 * address, and the child is an empty delete element. isDeleteIq checks the element name and
 * namespace instead of the class, so it also matches DeleteConversationResultIq, which uses the
 * same pair.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import org.jivesoftware.smack.packet.IQ;

public class DeleteConversationIq extends IQ {

    protected DeleteConversationIq() {
        super("delete", "com:drabenex:conversation");
    }

    public static DeleteConversationIq create(String to, String id) {
        DeleteConversationIq iq = new DeleteConversationIq();
        iq.setType(Type.set);
        iq.setTo(to);
        iq.setStanzaId(id);
        return iq;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder builder) {
        builder.rightAngleBracket();
        return builder;
    }

    public static boolean isDeleteIq(IQ iq) {
        return "delete".equals(iq.getChildElementName()) && "com:drabenex:conversation".equals(iq.getChildElementNamespace());
    }
}
