package com.drabenex.crackme.core.contact.save;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactRepository;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stores every contact that arrives (from the profiles IQ or the host's contact source).
 */
public class ContactSaver implements ContactsService {

    private final ContactRepository repository;
    private final Observable<Contact> contacts;

    public ContactSaver(ContactRepository repository, Observable<Contact> contacts) {
        this.repository = repository;
        this.contacts = contacts;
    }

    @Override
    public void start() {
        contacts.observeOn(Schedulers.io())
                .subscribe(contact -> repository.saveContact(contact).subscribe(() -> { }, error -> { }), error -> { });
    }
}
