/*
 * Builds a set-type IQ asking the addressed entity to delete one message. create sets the
 * recipient, the stanza id and the message id, and serialization writes the message id as a nested
 * id element.
 */
package com.drabenex.crackme.core.infrastructure.messagedeletion;

import org.jivesoftware.smack.packet.IQ;

public class DeleteMessageIq extends IQ {
    private String messageId;

    protected DeleteMessageIq() {
        super("delete","com:drabenex:message");
    }

    public static DeleteMessageIq create(String to, String stanzaId, String messageId) {
        DeleteMessageIq iq = new DeleteMessageIq();
        iq.setType(Type.set);
        iq.setTo(to);
        iq.setStanzaId(stanzaId);
        iq.messageId = messageId;
        return iq;

    }

    @Override
    protected IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The opening tag is closed before the child is added, which gives <delete
        // ...><id>value</id></delete>.
        xml.rightAngleBracket();
        xml.element("id",messageId);
        return xml;
    }
}
