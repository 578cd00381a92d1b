package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.ConversationEvent;

final class FilterPredicate implements io.b.d.i_2 {

    private final ContactSearchRepository owner;
    private final Contact user;

    private FilterPredicate(ContactSearchRepository owner, Contact user) {
        this.owner = owner;
        this.user = user;
    }

    public static io.b.d.i_2 of(ContactSearchRepository owner, Contact user) {
        return new FilterPredicate(owner, user);
    }

    @Override
    public boolean a(Object argument) throws Exception {
        return ContactSearchRepository.matchesUser(owner, user, (ConversationEvent) argument);
    }
}
