package com.drabenex.crackme.core.contact;

import io.b.j_2;

public interface ContactRepository {

    /**
     * Persistence for contacts. observeContact looks a contact up by its id.
     */
    io.b.b_2 saveContact(Contact contact);

    j_2<Contact> observeContact(String id);
}
