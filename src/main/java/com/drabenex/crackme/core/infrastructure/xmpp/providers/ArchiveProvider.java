/*
 * Parses the more extension into a MoreExtensionElement. The element carries time and total from
 * the opening tag's attributes, plus the text of the head and tail children. It is built from the
 * start tag if the parser is on it, and otherwise from the first start tag met. Parsing returns at
 * the closing more tag or at the end of the document.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.providers;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.MoreExtensionElement;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ArchiveProvider extends ExtensionElementProvider {

    boolean finished;

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseArchive(parser, initialDepth);
    }

    public MoreExtensionElement parseArchive(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        MoreExtensionElement archive = null;
        if (parser.getEventType() == XmlPullParser.START_TAG) {
            archive = createArchive(parser);
        }

        int eventType = parser.next();

        //This loop doesn't use depth and instead waits for
        //an END_TAG to the <more>
        while (!finished) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if (archive == null) {
                        archive = createArchive(parser);
                    }
                    switch (name) {
                        case "head":
                            // nextText reads the element's text and leaves the parser on head's
                            // end tag. The loop's next then moves past that tag, so it is never
                            // examined.
                            archive.setHead(parser.nextText());
                            break;
                        case "tail":
                            archive.setTail(parser.nextText());
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String currentElement = parser.getName();
                    // End tags of other children are skipped; only more ends the element.
                    if (currentElement.equals("more")) {
                       return archive;
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    return archive;
            }
            eventType = parser.next();
        }


        return archive;
    }

    private MoreExtensionElement createArchive(XmlPullParser parser) {
        MoreExtensionElement archive = new MoreExtensionElement();
        // Both attributes are required. A missing or non-numeric value, such as total='ten', makes
        // parseLong or parseInt throw NumberFormatException.
        archive.setTime(Long.parseLong(parser.getAttributeValue("", "time")));
        archive.setTotal(Integer.parseInt(parser.getAttributeValue("", "total")));
        return archive;
    }
}
