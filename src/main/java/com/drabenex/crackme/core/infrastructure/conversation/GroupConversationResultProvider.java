/*
 * Smack parser that moves one event past where parsing starts and wraps the unprefixed result
 * attribute found there, or null if it is absent, in a HistoryIq result.
 */
package com.drabenex.crackme.core.infrastructure.conversation;

import com.drabenex.crackme.core.infrastructure.conversation.xmpp.HistoryIq;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GroupConversationResultProvider extends IQProvider {
    private static String resultAttribute = "result";

    public GroupConversationResultProvider() {
    }

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return this.parseResult(parser, initialDepth);
    }

    public HistoryIq parseResult(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Parsing starts on the IQ child's own start tag, so this step moves to the next event.
        // The result attribute must therefore sit on the first nested element, not on the child
        // itself.
        parser.next();
        return HistoryIq.createResult(parser.getAttributeValue("", resultAttribute));
    }
}
