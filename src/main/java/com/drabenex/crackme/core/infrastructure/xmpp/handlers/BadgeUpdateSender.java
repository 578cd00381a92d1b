package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import android.util.Log;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;

import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;

/**
 * Sends an ack extension carrying a badge id to one user on the configured domain.
 */
public class BadgeUpdateSender {

    private final AbstractXMPPConnection connection;

    public BadgeUpdateSender(final AbstractXMPPConnection connection) {
        this.connection = connection;
    }

    public void sendBadge(String receiver, String badgeId) {
        // When not connected, the failure is only logged. Nothing is queued or retried, and the
        // caller is not told.
        try {
            connection.sendStanza(buildBadgeMessage(receiver, badgeId));
        } catch (SmackException.NotConnectedException e) {
            Log.d("SmackMessageReadService", "The badge update wasn't queueAndSend bc user is not connected ");
        }
    }

    private Message buildBadgeMessage(String receiver, String badgeId) {
        Message message = new Message();
        message.addExtension(new AckExtensionElement(badgeId));
        message.setTo(toJid(receiver));
        return message;
    }

    private String toJid(String receiver) {
        return String.format("%s@%s", receiver, ServerConfig.getApiKey());
    }
}
