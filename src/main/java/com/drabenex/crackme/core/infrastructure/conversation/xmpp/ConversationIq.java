/*
 * Base class for conversation IQ stanzas in the com:drabenex:conversation namespace. It holds the
 * conversation id and the user ids. Serialization writes a type child and a comma-joined users
 * child, then lets each subclass append its own children through appendChildContent. Each subclass
 * also supplies the type string.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public abstract class ConversationIq extends IQ {
    /**
     * Package-private so that the static factories of subclasses in this package can set it
     * directly.
     */
    List<String> users;
    String id;

    /**
     * SingleConversationIq and GroupConversationIq declare no constructor, so they inherit this
     * create element.
     */
    protected ConversationIq() {
        super("create", "com:drabenex:conversation");
    }

    public ConversationIq(String elementName, String namespace) {
        super(elementName, namespace);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder builder) {
        builder.rightAngleBracket();
        builder.element("type", getConversationType()).element("users", joinUsers(users));
        appendChildContent(builder);
        return builder;
    }

    // Joins the user ids into a comma separated list.
    private String joinUsers(List<String> users) {
        // Joins the ids with commas. For example, [a, b] gives a,b, and an empty list gives an
        // empty string.
        return (String) com.annimon.stream.Stream.of(users)
                .map(ToStringFunction.getInstance())
                .collect(com.annimon.stream.Collectors.joining(","));
    }

    public String getId() {
        return id;
    }

    public List<String> getUsers() {
        return users;
    }

    protected abstract void appendChildContent(IQChildElementXmlStringBuilder builder);

    protected abstract String getConversationType();
}
