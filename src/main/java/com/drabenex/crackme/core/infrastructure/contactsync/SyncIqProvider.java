/*
 * Smack parser for sync replies that moves the pull parser one event forward and wraps the
 * unprefixed result attribute found there, or null when it is absent, in a result-type SyncIq.
 */
package com.drabenex.crackme.core.infrastructure.contactsync;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SyncIqProvider extends IQProvider {
    private static String resultAttribute = "result";

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseSyncIq(parser, initialDepth);
    }

    public SyncIq parseSyncIq(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Smack starts parse on the query start tag, so this step reads the attribute from the
        // element that follows it.
        parser.next();
        return SyncIq.ofToken(parser.getAttributeValue("", resultAttribute));
    }
}
