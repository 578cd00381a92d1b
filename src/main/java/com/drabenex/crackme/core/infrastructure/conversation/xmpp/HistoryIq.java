/*
 * History IQ in the drabenex:iq:history namespace, used in both directions. createQuery builds a
 * get request for a conversation range, and createResult builds a result tied to a request id.
 * Serialization puts conversation_id as an attribute on the query element and writes head and tail
 * children as strings.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import org.jivesoftware.smack.packet.IQ;

public class HistoryIq extends IQ {

    private String conversationId;
    private String head;
    private String tail;
    private String requestId;

    public static HistoryIq createResult(String requestId) {
        HistoryIq instance = new HistoryIq();
        instance.requestId = requestId;
        instance.setType(Type.result);
        return instance;
    }

    /**
     * The parameters come as tail then head, which differs from the field order. syncRange passes
     * them in this order.
     */
    public static HistoryIq createQuery(String conversationId, String tail, String head) {
        HistoryIq instance = new HistoryIq();
        instance.head = head;
        instance.conversationId = conversationId;
        instance.tail = tail;
        instance.setType(Type.get);
        return instance;
    }

    protected HistoryIq() {
        super("query", "drabenex:iq:history");
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getHead() {
        return head;
    }

    public String getTail() {
        return tail;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder builder) {
        builder.attribute("conversation_id", conversationId);
        builder.rightAngleBracket();
        builder.element("head", head);
        builder.element("tail", tail);
        return builder;
    }

    /**
     * Uses an instanceof test, so subclasses also pass.
     */
    public static boolean isHistoryIq(IQ packet) {
        return packet instanceof HistoryIq;
    }
}
