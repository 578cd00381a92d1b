/*
 * Builds a Message stanza that carries an AckExtensionElement for one message id, addresses it to
 * the conversation's JID and sends it over the shared XMPP connection. Sending is fire and forget:
 * when the connection is down, the stanza is dropped after a debug log and no error reaches the
 * caller.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import android.util.Log;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;

import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;

/**
 * Sends a read ack for one message to its conversation on the configured domain.
 */
public class BadgeUpdateSender {

    private final AbstractXMPPConnection connection;

    public BadgeUpdateSender(final AbstractXMPPConnection connection) {
        this.connection = connection;
    }

    public void sendReadAck(String conversationId, String messageId) {
        try {
            connection.sendStanza(buildReadAck(conversationId, messageId));
        } catch (SmackException.NotConnectedException e) {
            Log.d("SmackMessageReadService", "The badge update wasn't queueAndSend bc user is not connected ");
        }
    }

    private Message buildReadAck(String conversationId, String messageId) {
        Message message = new Message();
        message.addExtension(new AckExtensionElement(messageId));
        message.setTo(toJid(conversationId));
        return message;
    }

    private String toJid(String conversationId) {
        // The JID domain is whatever ServerConfig.getApiKey() returns, so conversation "c42"
        // becomes "c42@" followed by that value.
        return String.format("%s@%s", conversationId, ServerConfig.getApiKey());
    }
}
