/*
 * Holds a parsed userQuery reply as an array of ContactDto values. UserListProvider fills it and
 * ContactsManager reads it. Its child element builder adds nothing, so only incoming replies carry
 * contacts.
 */
package com.drabenex.crackme.core.infrastructure.iq.users;

import org.jivesoftware.smack.packet.IQ;

public class UserQueryResponse extends IQ {

    /**
     * Order follows the user elements in the reply.
     */
    public ContactDto[] contacts;

    /**
     * Package-private, so instances come from this package, in the shown code from
     * UserListProvider. That is what the filter's instanceof check relies on.
     */
    UserQueryResponse(final ContactDto... contacts) {
        super("userQuery", "drabenex:iq:users");
        this.contacts = contacts;
        setType(Type.set);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {
        return xml;
    }

    /**
     * Mutable holder filled field by field during parsing. A field whose element is absent or
     * empty keeps its default: null for text, false for flags, 0 for lastActivity.
     */
    public static class ContactDto {
        public String userId;
        public String userName;
        public String socialName;
        public String facebookId;
        public String photoUrl;
        /**
         * Parsed with Long.parseLong from the lastActivity element's text.
         */
        public long lastActivity;
        public boolean isFavorite;
        public boolean isBlocked;
        public boolean hasCrackMe;
        public boolean showsFacebookPicture;

        @Override
        public String toString() {
            // Labelled Contact rather than ContactDto, so log lines for the DTO and the domain
            // object look alike.
            return "Contact{" +
                    "userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", socialName='" + socialName + '\'' +
                    ", facebookId='" + facebookId + '\'' +
                    ", photoUrl='" + photoUrl + '\'' +
                    ", lastActivity=" + lastActivity +
                    ", isFavorite=" + isFavorite +
                    ", isBlocked=" + isBlocked +
                    ", hasCrackMe=" + hasCrackMe +
                    ", showsFacebookPicture=" + showsFacebookPicture +
                    '}';
        }
    }
}
