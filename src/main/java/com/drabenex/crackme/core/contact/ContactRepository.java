/*
 * Reactive contact store: saving either completes or errors, and observing by id emits at most one
 * contact.
 */
package com.drabenex.crackme.core.contact;

import io.reactivex.Maybe;

public interface ContactRepository {

    io.reactivex.Completable saveContact(Contact contact);

    Maybe<Contact> observeContact(String id);
}
