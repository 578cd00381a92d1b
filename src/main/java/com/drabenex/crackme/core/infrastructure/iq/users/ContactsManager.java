/*
 * Fetches contact details from the server over XMPP and republishes every returned contact on a
 * shared subject. requestContacts builds a get query for the given ids and hands it to the
 * IqSender. start registers the parser for userQuery replies and attaches the handler to the
 * connection with its filter, then splits each parsed reply into Contact objects. start has to run
 * before replies arrive: the filter passes only UserQueryResponse instances, and the provider
 * registered here is what builds them.
 */
package com.drabenex.crackme.core.infrastructure.iq.users;

import android.util.Log;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.infrastructure.iq.IqSender;

import java.util.List;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.provider.ProviderManager;

public class ContactsManager implements UserQueryClient {

    private final AbstractXMPPConnection connection;
    private final IqSender stanzaRouter;
    private final UserQueryHandler userListHandler;
    /**
     * Owned by the caller and only written here: it gets one onNext per contact, never one per
     * reply.
     */
    final io.reactivex.subjects.PublishSubject<Contact> contactsSubject;

    public ContactsManager(final AbstractXMPPConnection connection, final IqSender stanzaRouter,
                           final UserQueryHandler userListHandler, final io.reactivex.subjects.PublishSubject<Contact> contactsSubject) {
        this.connection = connection;
        this.stanzaRouter = stanzaRouter;
        this.userListHandler = userListHandler;
        this.contactsSubject = contactsSubject;
    }

    @Override
    public void requestContacts(String... ids) {
        // The ids are joined into a single id element, so one request can ask for several users.
        UserQueryRequest request = UserQueryRequest.forIds(ids);
        stanzaRouter.send(request);
    }

    @Override
    public void start() {
        // The element name and namespace match the ones UserQueryResponse declares for itself.
        ProviderManager.addIQProvider("userQuery", "drabenex:iq:users", new UserListProvider());
        connection.addAsyncStanzaListener(userListHandler, userListHandler.getFilter());
        // Each response is split into single contacts that are published one by one.
        userListHandler.getContacts()
                .map(response -> toContacts(response))
                .concatMap(contacts -> io.reactivex.Observable.fromIterable(contacts))
                .subscribe(contact -> {
                    Log.d("CONTACTS", "contact is here " + contact);
                    contactsSubject.onNext(contact);
                });
    }

    /**
     * Keeps the order of the reply's user elements. An empty contacts array gives an empty list,
     * so nothing is published.
     */
    private List<Contact> toContacts(UserQueryResponse response) {
        return com.annimon.stream.Stream.of(response.contacts)
                .map(contactDto -> toContact(contactDto))
                .toList();
    }

    /**
     * Fields are passed by position, so the argument order must match Contact's constructor. Here
     * socialName comes before facebookId.
     */
    private Contact toContact(UserQueryResponse.ContactDto contactDto) {
        return new Contact(contactDto.userId, contactDto.userName, contactDto.socialName, contactDto.facebookId,
                contactDto.photoUrl, contactDto.lastActivity, contactDto.isFavorite, contactDto.isBlocked,
                contactDto.hasCrackMe, contactDto.showsFacebookPicture);
    }
}
