package com.drabenex.crackme.core.infrastructure.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.message.Message2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * A conversation with a contact is created on the server and kept; a message deleted by the user
 * and then the whole conversation are deleted on the server as well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatConversationServerTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void conversationIsCreatedAndMessagesAndConversationAreDeleted() throws Exception {
        chat = StandInChat.start();
        chat.buildModule(RuntimeEnvironment.getApplication());
        Contact peer = new Contact(StandInChat.PEER, "peer", "Peer", null, null, 0, true, false, true, false);

        Conversation created = ServiceFactory.createContactSearchRepository().search(peer).timeout(20, TimeUnit.SECONDS).blockingGet();
        assertEquals(StandInChat.PEER, created.getConversationId());
        StandInChat.await("the conversation is kept", () -> conversation() != null);

        ServiceFactory.createMessageSaver().saveAsync(Message2.createTextMessage("one", StandInChat.PEER, "7"));
        StandInChat.await("the first is on the server", () -> chat.server.messageIds("7", StandInChat.PEER).size() == 1);
        ServiceFactory.createMessageSaver().saveAsync(Message2.createTextMessage("two", StandInChat.PEER, "7"));
        StandInChat.await("both are on the server", () -> chat.server.messageIds("7", StandInChat.PEER).size() == 2);
        String first = chat.server.messageIds("7", StandInChat.PEER).get(0);
        String second = chat.server.messageIds("7", StandInChat.PEER).get(1);
        StandInChat.await("both are acked", () -> ServiceLocator.getMediaRepository().findMessage(second).blockingGet() != null
                && ServiceLocator.getMediaRepository().findMessage(first).blockingGet() != null);

        ServiceLocator.getMessageDeleter().deleteMessages(StandInChat.PEER, Collections.singletonList(first)).blockingAwait();
        StandInChat.await("the message is deleted on the server", () ->
                chat.server.messageIds("7", StandInChat.PEER).equals(Collections.singletonList(second)));
        assertNull(ServiceLocator.getMediaRepository().findMessage(first).blockingGet());

        ServiceModule.getConversationDeleter().deleteConversation(StandInChat.PEER).blockingAwait();
        StandInChat.await("the conversation is deleted on the server", () ->
                chat.server.messageIds("7", StandInChat.PEER).isEmpty());
        assertNull(conversation());
    }

    private Conversation conversation() {
        return ServiceModule.getConversationStore().findConversation(StandInChat.PEER).blockingGet();
    }
}
