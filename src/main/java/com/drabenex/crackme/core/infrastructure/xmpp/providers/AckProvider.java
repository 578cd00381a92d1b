/*
 * Parses the ack extension from an XML pull parser into an AckExtensionElement. The ack is created
 * from the messageId and trackingId attributes of the opening tag. Each child element then adds to
 * it: delivered sets the receiver id, received and read add receipts to two separate lists, and
 * error sets a recipient. Parsing ends at the closing ack tag or at the end of the document.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.providers;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AckProvider extends ExtensionElementProvider {
    private boolean done;

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseAck(parser, initialDepth);
    }

    public AckExtensionElement parseAck(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        AckExtensionElement ack = null;
        // If the parser is already on the opening tag, the ack is built from its attributes now.
        // Otherwise the first start tag met in the loop supplies them.
        if (parser.getEventType() == XmlPullParser.START_TAG) {
            ack = createAck(parser);
        }

        // Advances past the opening tag, so the loop starts at its first child or text.
        int eventType = parser.next();

        //This loop doesn't use depth and instead waits for
        //an END_TAG to the <ack>

        while (!done) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if (ack == null) {
                        ack = createAck(parser);
                    }
                    switch (name) {
                        case "delivered":
                            // Stores the time attribute of delivered through setReceiverId.
                            ack.setReceiverId(getTime(parser));
                            break;
                        case "received":
                            // Each receipt pairs the time attribute with the userId attribute.
                            // AckMapper later turns this list into the delivered map.
                            ack.addReceipt(new AckExtensionElement.ReadReceipt(getTime(parser), getUserId(parser)));
                            break;
                        case "read":
                            ack.addReadReceipt(new AckExtensionElement.ReadReceipt(getTime(parser), getUserId(parser)));
                            break;
                        case "error":
                            // Recipient takes the error text first and the time second.
                            ack.setRecipient(new AckExtensionElement.Recipient(getError(parser), getTime(parser)));
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String currentElement = parser.getName();
                    // Only the ack end tag stops parsing; end tags of children such as read are
                    // passed over.
                    if (currentElement.equals("ack")) {
                        return ack;
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    return ack;
            }
            eventType = parser.next();
        }

        return ack;
    }

    /**
     * A missing attribute gives null from getAttributeValue, and that null is passed on unchanged.
     */
    private AckExtensionElement createAck(XmlPullParser parser) {
        AckExtensionElement ack = new AckExtensionElement(getMessageId(parser));
        ack.setThreadId(getTrackingId(parser));
        return ack;
    }

    private String getError(XmlPullParser parser) {
        return parser.getAttributeValue("", "error");
    }

    private String getUserId(XmlPullParser parser) {
        return parser.getAttributeValue("", "userId");
    }

    private String getTime(XmlPullParser parser) {
        return parser.getAttributeValue("", "time");
    }

    private String getTrackingId(XmlPullParser parser) {
        return parser.getAttributeValue("", "trackingId");
    }

    private String getMessageId(XmlPullParser parser) {
        return parser.getAttributeValue("", "messageId");
    }
}
