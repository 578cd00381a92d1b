/*
 * Get-type IQ that asks the server for one conversation by id. It is serialized as a query element
 * whose only child is the id. Equality and hash depend only on the id, so two queries built for
 * the same id are equal. requestConversation relies on this when it checks isStoredIq.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import org.jivesoftware.smack.packet.IQ;

public class ConversationQueryIq extends ConversationIq {

    protected ConversationQueryIq() {
        super("query", "com:drabenex:conversation");
    }

    public static ConversationIq create(String id) {
        ConversationQueryIq instance = new ConversationQueryIq();
        instance.setType(IQ.Type.get);
        instance.id = id;
        return instance;
    }

    // A query carries only the conversation id, not the type and users.
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder builder) {
        builder.rightAngleBracket();
        if (id != null) {
            builder.element("id", id);
        }
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ConversationQueryIq other = (ConversationQueryIq) o;
        // Precondition: this instance's id is non-null, otherwise id.equals throws
        // NullPointerException.
        return id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Uses an instanceof test, so subclasses also pass.
     */
    public static boolean isQueryIq(IQ packet) {
        return packet instanceof ConversationQueryIq;
    }

    @Override
    protected void appendChildContent(IQChildElementXmlStringBuilder builder) {
    }

    @Override
    protected String getConversationType() {
        // This value is never written out, because this class overrides the child builder without
        // calling getConversationType. If the query reaches buildConversation, the value matches
        // neither SINGLE nor GROUP, so the builder's kind stays unset.
        return "N/A";
    }
}
