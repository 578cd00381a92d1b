package com.drabenex.crackme.core.auth;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactDetails;
import com.drabenex.crackme.core.contact.ContactRepository;
import com.drabenex.crackme.core.infrastructure.iq.users.UserQueryClient;

import io.b.j_2;

public class LoginUseCase {

    private final io.b.j.a_2<Contact> resultSubject;
    private final ContactDetails sessionProvider;
    private final ContactRepository credentialStore;
    private final UserQueryClient tracker;

    public LoginUseCase(
            io.b.j.a_2<Contact> resultSubject,
            ContactDetails sessionProvider,
            ContactRepository credentialStore,
            UserQueryClient tracker) {
        this.resultSubject = resultSubject;
        this.sessionProvider = sessionProvider;
        this.credentialStore = credentialStore;
        this.tracker = tracker;
    }

    public j_2<Contact> login(String username) {
        // The current user's contact comes from the session and is stored before being returned.
        if (SessionConfig.isCurrentUserId(username)) {
            Contact contact = sessionProvider.getContact();
            return credentialStore.saveContact(contact)
                    .a(j_2.a(contact));
        }

        return credentialStore.observeContact(username)
                .b(LoginResultConsumer.create(this))
                .a(fetchLoginResult(username));
    }

    private j_2<Contact> fetchLoginResult(String username) {
        tracker.requestContacts(username);
        return resultSubject.a(LoginUsernamePredicate.of(username))
                .f();
    }

    void trackInvalidResult(Contact contact) {
        if (!SessionConfig.isCurrentUser(contact)) {
            tracker.requestContacts(contact.getId());
        }
    }
}
