/*
 * RxJava Predicate that binds a repository and a contact. It decides each conversation event
 * through the static ContactSearchRepository.matchesUser, passing the bound repository in
 * explicitly. Any item that is not a ConversationEvent throws ClassCastException.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.ConversationEvent;

final class FilterPredicate implements io.reactivex.functions.Predicate {

    private final ContactSearchRepository owner;
    private final Contact user;

    private FilterPredicate(ContactSearchRepository owner, Contact user) {
        this.owner = owner;
        this.user = user;
    }

    public static io.reactivex.functions.Predicate of(ContactSearchRepository owner, Contact user) {
        return new FilterPredicate(owner, user);
    }

    @Override
    public boolean test(Object argument) throws Exception {
        return ContactSearchRepository.matchesUser(owner, user, (ConversationEvent) argument);
    }
}
