/*
 * Result-type IQ for the deleted element, made by ofId from a parsed value or through the public
 * constructor.
 */
package com.drabenex.crackme.core.infrastructure.messagedeletion;

import org.jivesoftware.smack.packet.IQ;

public class DeletedIq extends IQ {
    private String messageId;

    public DeletedIq() {
        super("deleted", "com:drabenex:message");
    }

    /**
     * Serialized as an empty <deleted xmlns="com:drabenex:message"> element.
     */
    @Override
    protected IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        return xml;
    }

    public static DeletedIq ofId(String id){
        DeletedIq iq = new DeletedIq();
        // Receives null when DeletedIqProvider finds no result attribute; the type is set to
        // result on every IQ this factory makes.
        iq.messageId = id;
        iq.setType(Type.result);
        return iq;
    }

}
