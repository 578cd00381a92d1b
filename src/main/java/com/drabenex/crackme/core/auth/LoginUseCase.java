/*
 * Resolves a username to a Contact as a Maybe. The current user's contact comes from the session
 * and is saved before it is emitted. Other users are read from the credential store, and a stored
 * hit is passed to trackInvalidResult. When the store completes empty, the caller instead gets the
 * first matching contact published on the shared result subject after a request through the
 * tracker.
 */
package com.drabenex.crackme.core.auth;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactDetails;
import com.drabenex.crackme.core.contact.ContactRepository;
import com.drabenex.crackme.core.infrastructure.iq.users.UserQueryClient;

import io.reactivex.Maybe;

public class LoginUseCase {

    private final io.reactivex.subjects.PublishSubject<Contact> resultSubject;
    private final ContactDetails sessionProvider;
    private final ContactRepository credentialStore;
    private final UserQueryClient tracker;

    public LoginUseCase(
            io.reactivex.subjects.PublishSubject<Contact> resultSubject,
            ContactDetails sessionProvider,
            ContactRepository credentialStore,
            UserQueryClient tracker) {
        this.resultSubject = resultSubject;
        this.sessionProvider = sessionProvider;
        this.credentialStore = credentialStore;
        this.tracker = tracker;
    }

    public Maybe<Contact> login(String username) {
        // The current user's contact comes from the session and is stored before being returned.
        if (SessionConfig.isCurrentUserId(username)) {
            Contact contact = sessionProvider.getContact();
            return credentialStore.saveContact(contact)
                    .andThen(Maybe.just(contact));
        }

        return credentialStore.observeContact(username)
                .doOnSuccess(LoginResultConsumer.create(this))
                .switchIfEmpty(fetchLoginResult(username));
    }

    /**
     * Emits the first contact on the subject whose id equals username. cache() lets the early
     * subscription below and the caller's later subscription share that single value, or any error
     * it ends with.
     */
    private Maybe<Contact> fetchLoginResult(String username) {
        // Listens before asking, so an answer that comes at once is not missed.
        Maybe<Contact> result = resultSubject.filter(LoginUsernamePredicate.of(username))
                .firstElement().cache();
        result.subscribe(contact -> { }, error -> { });
        tracker.requestContacts(username);
        return result;
    }

    /**
     * Asks the tracker to request the contact again by its id, except when the contact is the
     * current user.
     */
    void trackInvalidResult(Contact contact) {
        if (!SessionConfig.isCurrentUser(contact)) {
            tracker.requestContacts(contact.getId());
        }
    }
}
