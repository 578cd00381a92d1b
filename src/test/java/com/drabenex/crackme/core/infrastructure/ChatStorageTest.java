package com.drabenex.crackme.core.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.TestPlayer;
import com.drabenex.crackme.core.contact.ContactDetails;
import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationBuilder;
import com.drabenex.crackme.core.conversation.Participant;
import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.core.chat.data.PendingEventStore;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.infrastructure.database.ContactDataSource;
import com.drabenex.crackme.core.infrastructure.database2.ContactsDatabase;
import com.drabenex.crackme.core.infrastructure.participant.ParticipantRepository;
import com.drabenex.crackme.core.infrastructure.persistence.SqliteMessageRepository;
import com.drabenex.crackme.core.infrastructure.iq.IqRepository;
import com.drabenex.crackme.core.infrastructure.messagedeletion.DeleteMessageIq;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The module's storage as the program wires it: one database for messages, conversations with
 * their participants, history pages and pending IQs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatStorageTest {

    private MessageRepository messages;
    private ConversationDataSource conversations;

    @Before
    public void openStorage() {
        Application context = RuntimeEnvironment.getApplication();
        // Each test gets a fresh application, so the cached storage objects are dropped.
        for (Class<?> cached : Arrays.asList(ContactDataSource.class, SqliteMessageRepository.class, ConversationDataSource.class,
                ParticipantRepository.class, ContactsDatabase.class, IqRepository.class, PendingEventStore.class)) {
            ServiceRegistry.remove(cached);
        }
        ServiceRegistry.register(Context.class, () -> context);
        ServiceRegistry.register(ContactDetails.class, () -> new TestPlayer());
        ServerConfig.configure("127.0.0.1", "127.0.0.1", 5222, "device", "test", "127.0.0.1");
        ServiceFactory.createInfrastructure().open();
        messages = ServiceLocator.getMediaRepository();
        conversations = ServiceModule.getConversationStore();
    }

    @Test
    public void messageIsStoredFoundAndDeletedByMarkRead() {
        Message2 message = Message2.createTextMessage("hello", "42", "7");
        messages.saveMessage(message);

        assertEquals("hello", messages.findMessage(message.getId()).blockingGet().getBody());
        assertEquals(1, messages.getMessages("42").blockingGet().size());

        messages.deleteMessage(message.getId());
        assertNull(messages.findMessage(message.getId()).blockingGet());
    }

    @Test
    public void conversationKeepsParticipantsAndGoesAway() {
        Contact peer = new Contact("42", "peer", "Peer", null, null, 0, true, false, true, false);
        Conversation conversation = new ConversationBuilder().setConversationId("42")
                .addParticipant(Participant.of(peer)).single().build();
        conversations.saveConversation(conversation);

        Conversation stored = conversations.findConversation("42").blockingGet();
        assertTrue(stored.containsParticipant("42"));
        assertTrue(conversations.existsConversation("42").blockingGet());

        conversations.deleteConversation("42");
        assertFalse(conversations.existsConversation("42").blockingGet());
    }

    @Test
    public void pendingIqIsKeptUntilItsReplyAndReloadedFromXml() {
        IqRepository pending = ConnectionProvider.getIqStore();
        DeleteMessageIq iq = DeleteMessageIq.create("42@127.0.0.1", "m1", "m1");
        pending.saveIq(iq).blockingAwait();

        assertTrue(pending.exists("m1"));
        assertEquals(Arrays.asList("m1"), Arrays.asList(pending.loadPendingIqs().blockingGet().get(0).getStanzaId()));

        pending.removeStanza("m1").blockingAwait();
        assertFalse(pending.exists("m1"));
    }

    @Test
    public void historyRangeIsAskedOnce() {
        IqRepository pending = ConnectionProvider.getIqStore();
        assertFalse(pending.markSent("42", 10, 20));
        assertTrue(pending.markSent("42", 10, 20));
        assertTrue(pending.isSent("42"));
        pending.deleteStanza("42");
        assertFalse(pending.isSent("42"));
    }
}
