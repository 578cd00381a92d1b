/*
 * Registry factory that captures a ContactDetails object in of and returns that exact reference
 * from each create call, so every lookup through it yields the same object.
 */
package com.drabenex.crackme;

import com.drabenex.crackme.core.contact.ContactDetails;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory;

final class ContactsSourceProvider implements Factory {

    private final ContactDetails contactsSource;

    private ContactsSourceProvider(ContactDetails contactsSource) {
        this.contactsSource = contactsSource;
    }

    public static Factory of(ContactDetails contactsSource) {
        return new ContactsSourceProvider(contactsSource);
    }

    @Override
    public Object create() {
        return contactsSource;
    }
}
