package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.infrastructure.xmpp.providers.AckProvider;
import com.drabenex.crackme.core.infrastructure.xmpp.providers.SenderProvider;
import com.drabenex.crackme.core.message.Message2;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An incoming chat stanza becomes a stored message: the conversation is the sender's JID, the
 * server's delivered time orders it, and read receipts mark it read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMessageParserTest {

    @Before
    public void registerProviders() {
        ProviderManager.addExtensionProvider("sender", "com:drabenex:sender", new SenderProvider());
        ProviderManager.addExtensionProvider("ack", "com:drabenex:ack", new AckProvider());
        SessionConfig.setCredentials("7", "token", "key=token");
    }

    @Test
    public void deliveredChatMessageTakesServerTime() throws Exception {
        Message2 message = ChatMessageParser.toChatMessage(parse("<message from='42@127.0.0.1/r' to='7@127.0.0.1' type='chat' id='s1'>"
                + "<body>hi</body><sender xmlns='com:drabenex:sender'><id>42</id></sender>"
                + "<ack xmlns='com:drabenex:ack' messageId='s1'><delivered time='1500'/></ack></message>"));

        assertEquals("42", message.getConversationId());
        assertEquals("42", message.getSender());
        assertEquals("hi", message.getBody());
        assertEquals("text", message.getType());
        assertEquals(1500, message.getSortTime());
        assertEquals(1, message.getStatus());
        assertFalse(message.isLocalRead());
    }

    @Test
    public void readReceiptGivesReadStatusAndReadTime() throws Exception {
        Message2 message = ChatMessageParser.toChatMessage(parse("<message from='42@127.0.0.1/r' to='7@127.0.0.1' type='chat' id='s2'>"
                + "<body>hi</body><sender xmlns='com:drabenex:sender'><id>7</id></sender>"
                + "<ack xmlns='com:drabenex:ack' messageId='s2'><delivered time='1500'/><read time='1800' userId='42'/></ack></message>"));

        assertEquals(2, message.getStatus());
        assertEquals(1800, message.getUpdatedAt());
        // Sent by the user, so it counts as read here.
        assertTrue(message.isLocalRead());
    }

    @Test
    public void onlyTheUsersOwnReadReceiptMarksAPeersMessageRead() throws Exception {
        String message = "<message from='42@127.0.0.1/r' to='7@127.0.0.1' type='chat' id='s3'>"
                + "<body>hi</body><sender xmlns='com:drabenex:sender'><id>42</id></sender>"
                + "<ack xmlns='com:drabenex:ack' messageId='s3'><delivered time='1500'/>%s</ack></message>";

        assertFalse(ChatMessageParser.toChatMessage(parse(String.format(message,
                "<received time='1600' userId='7'/>"))).isLocalRead());
        assertTrue(ChatMessageParser.toChatMessage(parse(String.format(message,
                "<read time='1800' userId='7'/>"))).isLocalRead());
    }

    private static Message parse(String xml) throws Exception {
        return (Message) PacketParserUtils.parseStanza(xml);
    }
}
