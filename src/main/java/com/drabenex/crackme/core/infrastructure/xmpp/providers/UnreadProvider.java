/*
 * Builds a BadgeExtensionElement from the unread attribute of the current start tag, storing the
 * value as text.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.providers;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.BadgeExtensionElement;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UnreadProvider extends ExtensionElementProvider {

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseUnread(parser, initialDepth);
    }

    public BadgeExtensionElement parseUnread(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        BadgeExtensionElement unread = new BadgeExtensionElement();
        // The parser is read in place and not advanced. A missing attribute gives null from
        // getAttributeValue, which is stored as is.
        unread.setBadge(parser.getAttributeValue("", "unread"));
        return unread;
    }
}
