/*
 * Group conversation result stanza. On top of the base type and users children, it writes name,
 * photo_url and thumbnail children. Its type is GROUP, which makes buildConversation call group on
 * the builder.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class GroupConversationIq extends ConversationIq {
    private String name;
    private String photoUrl;
    private String thumbnail;

    public static GroupConversationIq create(String name, String photoUrl, String thumbnail, List<String> users, String id) {
        GroupConversationIq instance = new GroupConversationIq();
        // Built only as a result IQ; unlike SingleConversationIq, this class has no request
        // factory.
        instance.setType(Type.result);
        instance.name = name;
        instance.photoUrl = photoUrl;
        instance.thumbnail = thumbnail;
        instance.users = users;
        instance.id = id;
        return instance;
    }

    @Override
    protected void appendChildContent(IQChildElementXmlStringBuilder builder) {
        builder.element("name", name)
                .element("photo_url", photoUrl)
                .element("thumbnail", thumbnail);
    }

    @Override
    protected String getConversationType() {
        return "GROUP";
    }
}
