/*
 * Parses the sender extension by reading the text of its id child into a SenderExtensionElement.
 * The loop advances with next and stops at the first end tag it meets.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.providers;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.SenderExtensionElement;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SenderProvider extends ExtensionElementProvider {
    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseSender(parser, initialDepth);
    }

    public SenderExtensionElement parseSender(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        SenderExtensionElement sender = new SenderExtensionElement();
        boolean done = false;
        while (!done) {
            // The loop advances before looking, so the opening sender tag itself is never
            // examined.
            int eventType = parser.next();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if ("id".equals(parser.getName())) {
                        // nextText leaves the parser on id's end tag, and the next call to next
                        // moves past it, so reading id does not end the loop. The end tag of any
                        // other child does.
                        sender.setSender(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    done = true;
                    break;
            }

        }
        return sender;
    }
}
