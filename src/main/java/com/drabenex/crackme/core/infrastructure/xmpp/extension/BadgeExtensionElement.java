package com.drabenex.crackme.core.infrastructure.xmpp.extension;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * Holds a badge value for the element named badge in the com:drabenex:badge namespace. The value is
 * read and written only through the accessors.
 */
public class BadgeExtensionElement implements ExtensionElement {

    private String badge;

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getBadge() {
        return badge;
    }

    @Override
    public String getElementName() {
        return "badge";
    }

    @Override
    public String getNamespace() {
        return "com:drabenex:badge";
    }

    @Override
    public CharSequence toXML() {
        return null;
    }
}
