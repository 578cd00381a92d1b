/*
 * Parses the event extension, whose type attribute selects the payload. DC yields a
 * DeleteConversationEvent holding a date, and DM yields a DeleteMessageEvent holding a message id
 * and a date. Any other type yields an EventExtensionElement with no event set. Both parsing paths
 * walk forward with next until the closing event tag, read child text with nextText, and attach
 * the event only once that tag is reached.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.providers;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.EventExtensionElement;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action.DeleteConversationEvent;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.event.action.DeleteMessageEvent;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EventProvider extends ExtensionElementProvider {

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseEvent(parser, initialDepth);
    }

    public EventExtensionElement parseEvent(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Read from the opening event tag, so the parser must be positioned on it. equals is
        // called on the value, so a missing type attribute throws NullPointerException.
        String type = parser.getAttributeValue("", "type");
        if (type.equals("DC"))
            return parseDateEvent(parser);
        else if (type.equals("DM"))
            return parseMessageEvent(parser);

        return new EventExtensionElement();
    }

    private EventExtensionElement parseMessageEvent(XmlPullParser parser) throws XmlPullParserException, IOException, SmackException {
        // Children that never appear leave these as empty strings in the built event.
        String messageId = "";
        String deleteDate = "";

        EventExtensionElement messageEvent = new EventExtensionElement();

        int eventType = parser.next();
        while(true) {
            // The end check runs before the switch, so the closing event tag stops the loop. The
            // end tags of date and messageId are left behind by nextText and passed over by next,
            // so they never reach this check.
            if(eventType == XmlPullParser.END_TAG && parser.getName().equals("event")) {
                break;
            }

            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    // Unknown child elements are ignored, and a repeated child keeps its last
                    // text.
                    switch (name) {
                        case "date": {
                            deleteDate = parser.nextText();
                            break;
                        }
                        case "messageId": {
                            messageId = parser.nextText();
                            break;
                        }
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    // Reaching the end of the document first returns the element without any event
                    // attached.
                    return messageEvent;
            }
            eventType = parser.next();
        }

        // Built only after the closing event tag, from whatever was last read.
        DeleteMessageEvent deleteMessageEvent = new DeleteMessageEvent(messageId, deleteDate);
        messageEvent.setEvent(deleteMessageEvent);

        return messageEvent;
    }

    private EventExtensionElement parseDateEvent(XmlPullParser parser) throws XmlPullParserException, IOException, SmackException {
        String deleteDate = "";

        EventExtensionElement dateEvent = new EventExtensionElement();

        int eventType = parser.next();
        while(true) {
            if(eventType == XmlPullParser.END_TAG && parser.getName().equals("event")) {
                break;
            }

            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    switch (name) {
                        // Only date is read here; a messageId child in a DC event is ignored.
                        case "date": {
                            deleteDate = parser.nextText();
                            break;
                        }
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    // As in the message path, an early end of document returns the element with no
                    // event.
                    return dateEvent;
            }
            eventType = parser.next();
        }

        // Attached only after the closing event tag, with the last date read or the empty string.
        DeleteConversationEvent deleteMessageEvent = new DeleteConversationEvent(deleteDate);
        dateEvent.setEvent(deleteMessageEvent);

        return dateEvent;
    }
}
