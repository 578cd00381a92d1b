/*
 * Generic IQ parser for flat payloads: every child element's text goes into a name-to-text map,
 * and the subclass builds the IQ from that map. Subclasses supply getElementName and createIq.
 * Reading stops only on an end tag whose name matches getElementName, ignoring case, so that name
 * must be the registered payload element.
 */
package com.drabenex.crackme.core.infrastructure.iq2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AbstractIqProvider<T extends IQ> extends IQProvider {

    @Override
    public Element parse(final XmlPullParser parser, final int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseIq(parser, initialDepth);
    }

    public T parseIq(XmlPullParser parser, final int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Example: <status><a>1</a><b>2</b></status> with element name status gives {a=1, b=2}.
        Map<String, String> items = parseItems(parser);
        return createIq(items);
    }

    // Collects the text of every child element until the closing tag of this IQ's element.
    private Map<String, String> parseItems(XmlPullParser parser) {
        try {
            Map<String, String> items = new HashMap<>();

            String name;
            int event;

            boolean hasEnded = false;
            do {
                event = parser.next();
                if (isStartTag(event)) {
                    name = parser.getName();

                    // The payload element and any iq tag are not stored as items.
                    if (!name.equals(getElementName()) && !name.equalsIgnoreCase("iq")) {
                        // nextText leaves the parser on the child's end tag. A child that holds
                        // nested elements makes nextText throw, which surfaces below as
                        // IllegalArgumentException. A repeated child name keeps only its last
                        // text.
                        items.put(name, parser.nextText());
                    }
                }

                // Checked after every event, including the end tag nextText left the parser on.
                // Those child end tags never match unless a child shares the payload's name.
                hasEnded = isClosingTag(parser.getName(), event);
            } while (!hasEnded);

            return items;
        } catch (XmlPullParserException | IOException e) {
            // Parse failures leave this method as an unchecked IllegalArgumentException rather
            // than as the exceptions parse declares.
            throw new IllegalArgumentException(e);
        }
    }

    private boolean isClosingTag(String name, int event) {
        return event == XmlPullParser.END_TAG
                && name.equalsIgnoreCase(getElementName());
    }

    private boolean isStartTag(int event) {
        return event == XmlPullParser.START_TAG;
    }

    protected abstract String getElementName();

    protected abstract T createIq(Map<String, String> items);
}
