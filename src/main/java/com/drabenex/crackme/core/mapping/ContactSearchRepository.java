/*
 * Resolves a contact to a conversation, preferring the stored one and otherwise creating one
 * remotely. A stored hit requests contacts for each participant other than the current user. A
 * miss saves the contact and builds a conversation with a generated id from the contact and the
 * logged-in current user. It hands that conversation to the syncer, then waits on the event stream
 * for the first conversation containing both users.
 */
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
    private final io.reactivex.Observable<ConversationEvent> contactsStream;
    private final ConversationSyncer cacheStore;
    private final LoginUseCase remoteSource;
    private final ContactRepository saver;
    private final UserQueryClient store;

    public ContactSearchRepository(ConversationDataSource repository, io.reactivex.Observable<ConversationEvent> contactsStream,
            ConversationSyncer cacheStore, LoginUseCase remoteSource, ContactRepository saver, UserQueryClient store) {

        this.repository = repository;
        this.contactsStream = contactsStream;
        this.cacheStore = cacheStore;
        this.remoteSource = remoteSource;
        this.saver = saver;
        this.store = store;
    }

    public io.reactivex.Single<Conversation> search(final Contact contact) {

        // The contact requests run only for a stored conversation, since doOnSuccess sits before
        // switchIfEmpty. loadWithCache is called while the chain is assembled, so every search
        // makes a new id and builder, but its chain is subscribed only when the lookup is empty.
        // If the fallback also ends empty, toSingle fails with NoSuchElementException.
        return repository.fetchConversation(contact.getId())
                .doOnSuccess(this::saveResult)
                .switchIfEmpty(loadWithCache(contact))
                .toSingle();
    }

    private void saveResult(Conversation result) {

        com.annimon.stream.Stream<Participant> participants = com.annimon.stream.Stream.of(result.getParticipants());
        com.annimon.stream.Stream<Contact> contacts = participants.map(Participant::getContact);
        com.annimon.stream.Stream<Contact> validStream = contacts.filterNot(SessionConfig::isCurrentUser);
        com.annimon.stream.Stream<String> users = validStream.map(Contact::getId);
        users.forEach(store::requestContacts);
    }

    // Creates the conversation remotely, or takes the first matching conversation event
    private io.reactivex.Maybe<Conversation> loadWithCache(final Contact contact) {

        // The save, logins and build are subscribed on the io scheduler.
        io.reactivex.Single<Conversation> fromNetwork = loadRemote(contact).subscribeOn(io.reactivex.schedulers.Schedulers.io());

        return fromNetwork.flatMapCompletable(cacheStore::syncConversation)
                .andThen(contactsStream.filter(event -> matchesQuery(SessionConfig.getUserId(), contact.getId(), event))
                        .map(ConversationEvent::getConversationsSubject)
                        .filter(optional -> optional.isPresent()).map(com.annimon.stream.Optional::get).firstElement());
    }

    final boolean matchesQuery(String currentUser, String interlocutor, ConversationEvent conversationStateEvent) {

        // Example: for a conversation with participants me and bob, matchesQuery(me, bob, e) is
        // true; an event without a conversation, or one missing either user, gives false.
        return conversationStateEvent.getConversationsSubject().isPresent()
                && conversationStateEvent.getConversationsSubject()
                .map(conversation -> conversation.containsParticipant(interlocutor)
                        && conversation.containsParticipant(currentUser))
                .orElse(Boolean.valueOf(false));
    }

    io.reactivex.Single<Conversation> loadRemote(Contact contact) {

        ConversationBuilder builder = new ConversationBuilder()
                .setConversationId(String.valueOf(IdGenerator.generate()))
                .addParticipant(Participant.of(contact)).single();

        io.reactivex.Completable saveCompletable = saver.saveContact(contact);
        io.reactivex.Observable<String> users = io.reactivex.Observable.fromIterable(Collections.singletonList(SessionConfig.getUserId()));
        // One login per id in the single-element list; an empty login result adds no participant,
        // and reduce then builds from the seed builder as it stands.
        return saveCompletable.andThen(users.flatMapMaybe(remoteSource::login).map(Participant::of)
                .reduce(builder, (current, participant) -> current.addParticipant(participant))
                .map(ConversationBuilder::build));
    }
}
