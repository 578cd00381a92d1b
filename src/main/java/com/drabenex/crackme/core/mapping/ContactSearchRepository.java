package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.auth.LoginUseCase;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactRepository;
import com.drabenex.crackme.core.conversation.Conversation;
import com.drabenex.crackme.core.conversation.ConversationBuilder;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.conversation.Participant;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.chat.sync.ConversationSyncer;
import com.drabenex.crackme.core.infrastructure.iq.users.UserQueryClient;
import com.drabenex.crackme.core.util.IdGenerator;

import java.util.Collections;

public class ContactSearchRepository {

    private final ConversationDataSource repository;
    private final io.b.o<ConversationEvent> contactsStream;
    private final ConversationSyncer cacheStore;
    private final LoginUseCase remoteSource;
    private final ContactRepository saver;
    private final UserQueryClient store;

    public ContactSearchRepository(ConversationDataSource repository, io.b.o<ConversationEvent> contactsStream,
            ConversationSyncer cacheStore, LoginUseCase remoteSource, ContactRepository saver, UserQueryClient store) {

        this.repository = repository;
        this.contactsStream = contactsStream;
        this.cacheStore = cacheStore;
        this.remoteSource = remoteSource;
        this.saver = saver;
        this.store = store;
    }

    public io.b.u<Conversation> search(final Contact contact) {

        return repository.fetchConversation(contact.getId())
                .b(this::saveResult)
                .a(loadWithCache(contact))
                .c();
    }

    private void saveResult(Conversation result) {

        com.c.a.g_2<Participant> participants = com.c.a.g_2.a(result.getParticipants());
        com.c.a.g_2<Contact> contacts = participants.a(Participant::getContact);
        com.c.a.g_2<Contact> validStream = contacts.b(SessionConfig::isCurrentUser);
        com.c.a.g_2<String> users = validStream.a(Contact::getId);
        users.a(store::requestContacts);
    }

    // Creates the conversation remotely, or takes the first matching conversation event
    private io.b.j_2<Conversation> loadWithCache(final Contact contact) {

        io.b.u<Conversation> fromNetwork = loadRemote(contact).b(io.b.i.a_2.b());

        return fromNetwork.c(cacheStore::sync)
                .a(contactsStream.a(event -> matchesQuery(SessionConfig.getUserId(), contact.getId(), event))
                        .f(ConversationEvent::getConversation)
                        .a(optional -> optional.c()).f(com.c.a.f_2::b).f());
    }

    final boolean matchesQuery(String currentUser, String interlocutor, ConversationEvent conversationStateEvent) {

        return conversationStateEvent.hasConversation()
                && (Boolean) conversationStateEvent.getConversation()
                .a(conversation -> conversation.hasParticipant(interlocutor)
                        && conversation.hasParticipant(currentUser))
                .c(Boolean.valueOf(false));
    }

    io.b.u<Conversation> loadRemote(Contact contact) {

        ConversationBuilder builder = new ConversationBuilder()
                .withId(String.valueOf(IdGenerator.next()))
                .addParticipant(Participant.from(contact)).withDefaults();

        io.b.b_2 saveCompletable = saver.saveContact(contact);
        io.b.o<String> users = io.b.o.a(Collections.singletonList(SessionConfig.getUserId()));
        return saveCompletable.a(users.d(remoteSource::execute).f(Participant::from)
                .a(builder, (current, participant) -> current.addParticipant(participant))
                .d(ConversationBuilder::build));
    }
}
