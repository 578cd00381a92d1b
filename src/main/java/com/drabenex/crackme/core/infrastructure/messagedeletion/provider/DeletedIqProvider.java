/*
 * Smack parser for deleted elements that moves one pull-parser event forward and passes the
 * unprefixed result attribute found there to DeletedIq.ofId, which yields a result-type IQ.
 */
package com.drabenex.crackme.core.infrastructure.messagedeletion.provider;

import com.drabenex.crackme.core.infrastructure.messagedeletion.DeletedIq;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeletedIqProvider extends IQProvider {
    private static String resultAttribute = "result";

    public DeletedIqProvider() {
    }

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseDeleted(parser, initialDepth);
    }

    public DeletedIq parseDeleted(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Parsing starts on the deleted element's own start tag, so this step reads result from
        // the nested element that follows it; if the attribute is absent, ofId receives null.
        parser.next();
        return DeletedIq.ofId(parser.getAttributeValue("", resultAttribute));
    }
}
