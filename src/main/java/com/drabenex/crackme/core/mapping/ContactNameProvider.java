package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.chat.data.PendingEventStore;

public class ContactNameProvider {

    private final PendingEventStore repository;

    public ContactNameProvider(PendingEventStore repository) {
        this.repository = repository;
    }

    public io.b.j_2<String> getNameOrEmpty(String contact) {
        return repository.getEventData(contact).a(io.b.j_2.a(""));
    }
}
