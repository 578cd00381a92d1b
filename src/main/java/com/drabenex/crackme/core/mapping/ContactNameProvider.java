/*
 * Looks up a contact's stored event data and turns a missing entry into an empty string.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.chat.data.PendingEventStore;

public class ContactNameProvider {

    private final PendingEventStore repository;

    public ContactNameProvider(PendingEventStore repository) {
        this.repository = repository;
    }

    /**
     * The result never completes empty.
     */
    public io.reactivex.Maybe<String> getNameOrEmpty(String contact) {
        return repository.getEventData(contact).switchIfEmpty(io.reactivex.Maybe.just(""));
    }
}
