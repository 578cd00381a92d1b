package com.drabenex.crackme.core.infrastructure.xmpp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.SenderExtensionElement;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A text the user sends is stored, reaches the peer with its sender, and is acked: it is kept
 * under the server's id as delivered. The peer's answer is stored and counts as unread until the
 * user reads the conversation, which sends the peer a read receipt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMessagingTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void textIsSentAckedAnsweredAndRead() throws Exception {
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(RuntimeEnvironment.getApplication());
        MessageRepository messages = ServiceLocator.getMediaRepository();

        Message2 sent = Message2.createTextMessage("hello", StandInChat.PEER, "7");
        ServiceFactory.createMessageSaver().saveAsync(sent);

        StandInChat.await("the peer gets it", () -> received("hello") != null);
        assertEquals("7", ((SenderExtensionElement) received("hello").getExtension("com:drabenex:sender")).getSender());
        String serverId = chat.server.messageIds("7", StandInChat.PEER).get(0);
        StandInChat.await("acked: kept under the server's id as delivered", () ->
                messages.findMessage(serverId).map(Message2::getStatus).blockingGet(0) == 1);
        // a resend of the still pending message at the login sync's end stores it once more, until its second ack
        StandInChat.await("and no longer under its own", () -> messages.findMessage(sent.getId()).blockingGet() == null);

        chat.peerSays("hi back");
        StandInChat.await("the answer counts as unread", () -> unread() == 1);

        String answerId = chat.server.messageIds("7", StandInChat.PEER).get(1);
        ServiceModule.getReadMarker().markConversationRead(StandInChat.PEER);
        StandInChat.await("read: the peer gets a receipt", () -> chat.peerReceived.stream()
                .map(message -> (AckExtensionElement) message.getExtension("com:drabenex:ack"))
                .anyMatch(ack -> ack != null && answerId.equals(ack.getMessageId()) && !ack.getReadReceipts().isEmpty()));
        StandInChat.await("nothing unread", () -> unread() == 0);
    }

    private Message received(String body) {
        return chat.peerReceived.stream().filter(message -> body.equals(message.getBody())).findFirst().orElse(null);
    }

    private int unread() {
        return ServiceModule.getConversationStore().findConversation(StandInChat.PEER).map(c -> c.getUnreadCount()).blockingGet(-1);
    }
}
