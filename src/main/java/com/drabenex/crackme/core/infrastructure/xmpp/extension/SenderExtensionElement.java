package com.drabenex.crackme.core.infrastructure.xmpp.extension;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * Holds the sender value for the element named sender in the com:drabenex:sender namespace. The
 * value is carried only through the getter and setter.
 */
public class SenderExtensionElement implements ExtensionElement {

    private String sender;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    @Override
    public String getElementName() {
        return "sender";
    }

    @Override
    public String getNamespace() {
        return "com:drabenex:sender";
    }

    @Override
    public CharSequence toXML() {
        return null;
    }
}
