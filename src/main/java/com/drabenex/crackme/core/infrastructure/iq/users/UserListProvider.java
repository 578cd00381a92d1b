/*
 * Turns a userQuery IQ payload into a UserQueryResponse. parseUsers walks the pull parser from the
 * payload's start tag and turns each user child into a ContactDto via parseUser. It stops at the
 * first end tag it meets at that level. parseUser reads the id attribute, then fills known fields
 * through parseValue and passes unknown children to skipElement. Both helpers leave the parser on
 * the child's end tag, which parseUser's loop relies on to reach the next sibling.
 */
package com.drabenex.crackme.core.infrastructure.iq.users;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UserListProvider extends IQProvider {

    @Override
    public Element parse(final XmlPullParser parser, final int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseUsers(parser, initialDepth);
    }

    public UserQueryResponse parseUsers(final XmlPullParser parser, final int initialDepth) throws XmlPullParserException, IOException, SmackException {
        final ArrayList<UserQueryResponse.ContactDto> contacts = new ArrayList<>();

        boolean done = false;
        while (!done) {
            // Text events at this level fall through the switch and are ignored.
            int eventType = parser.next();

            switch (eventType) {
                case XmlPullParser.START_TAG:
                    final String name = parser.getName();
                    if ("user".equals(name)) {
                        // parseUser returns with the parser on the user end tag, so the next end
                        // tag seen here belongs to the payload.
                        UserQueryResponse.ContactDto user = parseUser(parser);
                        contacts.add(user);
                    }
                    break;

                // Any end tag ends the loop. A non-user child is not skipped here, so its own end
                // tag stops parsing early.
                case XmlPullParser.END_TAG:
                    done = true;
                    break;
            }
        }

        // Contacts appear in document order. With no user children the array is empty, never null.
        return new UserQueryResponse(contacts.toArray(new UserQueryResponse.ContactDto[contacts.size()]));
    }

    private UserQueryResponse.ContactDto parseUser(final XmlPullParser parser) throws XmlPullParserException, IOException {
        final UserQueryResponse.ContactDto contact = new UserQueryResponse.ContactDto();
        // Read while still on the start tag, because attributes are only available there. An
        // absent attribute gives null.
        contact.userId = parser.getAttributeValue("", "id");

        int eventType = parser.next();
        // Every event before the user end tag is taken as a child start tag. A text event between
        // children gives a null name, and a switch on a null String throws NullPointerException.
        while (!(eventType == XmlPullParser.END_TAG)) {
            final String name = parser.getName();

            switch (name) {
                case "userName":
                    parseValue(parser, valueParser -> contact.userName = valueParser.getText());
                    break;
                case "picture":
                    parseValue(parser, valueParser -> contact.photoUrl = valueParser.getText());
                    break;
                case "isFavorite":
                    // Boolean.valueOf is true only for "true", ignoring case. Any other text, such
                    // as "1", gives false.
                    parseValue(parser, valueParser -> contact.isFavorite = Boolean.valueOf(valueParser.getText()));
                    break;
                case "hasCrackme":
                    parseValue(parser, valueParser -> contact.hasCrackMe = Boolean.valueOf(valueParser.getText()));
                    break;
                case "isBlocked":
                    parseValue(parser, valueParser -> contact.isBlocked = Boolean.valueOf(valueParser.getText()));
                    break;
                case "facebookId":
                    parseValue(parser, valueParser -> contact.facebookId = valueParser.getText());
                    break;
                case "facebookSocialName":
                    parseValue(parser, valueParser -> contact.socialName = valueParser.getText());
                    break;
                case "facebookDisplayPicture":
                    parseValue(parser, valueParser -> contact.showsFacebookPicture = Boolean.valueOf(valueParser.getText()));
                    break;
                case "lastActivity":
                    // Text that is not a decimal long makes Long.parseLong throw
                    // NumberFormatException, which aborts the whole reply.
                    parseValue(parser, valueParser -> contact.lastActivity = Long.parseLong(valueParser.getText()));
                    break;
                default:
                    skipElement(parser);
                    break;
            }

            // Moves from the child's end tag to the next child's start tag or to the user end tag.
            eventType = parser.next();
        }

        return contact;
    }

    // Skips everything inside an unknown element and stops on its end tag.
    private void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Counts nested start and end tags so the parser stops on the element's own end tag,
        // whether the element is empty, holds text or holds nested elements.
        int depth = 1;
        // Example: for <extra><a/>x</extra>, START a gives depth 2, END a gives 1, text leaves it
        // at 1, and END extra gives 0 and stops.
        while (depth > 0) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG) {
                depth++;
            } else if (eventType == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

    // Hands the parser to the setter when the element has text, then moves to its end tag.
    private void parseValue(final XmlPullParser parser, final com.annimon.stream.function.Consumer<XmlPullParser> setter) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        // For an empty child such as <userName/>, the first event is already the end tag. The
        // setter is then skipped and the field keeps its default: null, false or 0.
        if (!(eventType == XmlPullParser.END_TAG)) {
            setter.accept(parser);
            // Moves from the text to the child's end tag. Example: <isFavorite>true</isFavorite>
            // sets true and stops on END isFavorite.
            parser.next();
        }
    }
}
