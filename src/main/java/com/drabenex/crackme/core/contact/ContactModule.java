/*
 * Static wiring point for contact services, where each getter asks ServiceRegistry for a type and,
 * where one is given, the factory that builds it. The local ContactsDatabase serves as both the
 * local source and the ContactRepository. One shared PublishSubject of contacts goes out as a
 * subject to LoginUseCase and ContactsManager, and as an Observable to ContactSaver. The factories
 * call back into this class for their own dependencies.
 */
package com.drabenex.crackme.core.contact;

import com.drabenex.crackme.core.auth.LoginUseCase;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.contact.save.ContactSaver;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.database2.ContactsDatabase;
import com.drabenex.crackme.core.infrastructure.iq.users.UserQueryClient;
import com.drabenex.crackme.core.infrastructure.iq.users.UserQueryHandler;
import com.drabenex.crackme.core.sync3.TimedItemSyncer;

import io.reactivex.Observable;

public class ContactModule {

    /**
     * A single subject shared by every caller; as a PublishSubject it delivers to each subscriber
     * only the contacts emitted after that subscriber joined.
     */
    private static io.reactivex.subjects.PublishSubject<Contact>
            CONTACTS_SUBJECT = io.reactivex.subjects.PublishSubject.create();

    /**
     * Returns the same object as getContactsLocalSource, typed as the repository interface.
     */
    public static ContactRepository getContactRepository() {
        return getContactsLocalSource();
    }

    public static ContactsDatabase getContactsLocalSource() {
        return ServiceRegistry.get(ContactsDatabase.class, ClientFactory.getInstance());
    }

    /**
     * Uses the one-argument get, so no factory is supplied for this type here.
     */
    public static ContactDetails getContactsRemoteSource() {
        return ServiceRegistry.get(ContactDetails.class);
    }

    public static TimedItemSyncer createTimedItemSyncer() {
        return new TimedItemSyncer(ServiceLocator.getMessageEvents(), getContactRepository());
    }

    public static io.reactivex.subjects.PublishSubject<Contact> getContactsSubject() {
        return CONTACTS_SUBJECT;
    }

    /**
     * Same instance as getContactsSubject, typed as an Observable so callers see only the stream
     * side.
     */
    public static Observable<Contact> getContactsObservable() {
        return CONTACTS_SUBJECT;
    }

    public static LoginUseCase createContactRepository() {
        // Builds a new LoginUseCase on every call, wiring in the shared subject, the remote
        // details source, the local repository and the user query client.
        return new LoginUseCase(getContactsSubject(), getContactsRemoteSource(), getContactRepository(), getUserQueryClient());
    }

    public static UserQueryClient getUserQueryClient() {
        // ConversationFactory builds a ContactsManager from a new connection, the IQ sender,
        // createUserQueryHandler and the shared subject.
        return ServiceRegistry.get(UserQueryClient.class, ConversationFactory.getInstance());
    }

    public static ContactSaver getContactSaver() {
        // ConversationReadFactory builds the ContactSaver from getContactRepository and
        // getContactsObservable.
        return ServiceRegistry.get(ContactSaver.class, ConversationReadFactory.getInstance());
    }

    /**
     * Package-private because ConversationFactory calls it while building the ContactsManager.
     */
    static UserQueryHandler createUserQueryHandler() {
        return ServiceRegistry.get(UserQueryHandler.class, ConversationPageFactory.getInstance());
    }

}
