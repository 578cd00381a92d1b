/*
 * Smack parser that returns a DeleteConversationResultIq: it moves the pull parser one event
 * forward and wraps the unprefixed result attribute found there, or null when it is absent.
 */
package com.drabenex.crackme.core.infrastructure.conversation;

import com.drabenex.crackme.core.infrastructure.conversation.xmpp.DeleteConversationResultIq;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SingleConversationResultProvider extends IQProvider {
    private static String resultAttribute = "result";

    public SingleConversationResultProvider() {
    }

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return this.parseResult(parser, initialDepth);
    }

    public DeleteConversationResultIq parseResult(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Parsing starts on the child element's start tag, so the value is taken from the event
        // after it, which must be a start tag carrying result.
        parser.next();
        return DeleteConversationResultIq.create(parser.getAttributeValue("", resultAttribute));
    }
}
