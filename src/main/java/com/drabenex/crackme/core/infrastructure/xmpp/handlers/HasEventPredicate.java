/*
 * RxJava filter bound to a SmackMessageService that passes only Messages carrying the event
 * extension, through the service's isEvent; bindDeleteEvents applies it before mapping messages to
 * delete states.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

final class HasEventPredicate implements io.reactivex.functions.Predicate {

    private final SmackMessageService parent;

    private HasEventPredicate(SmackMessageService parent) {
        this.parent = parent;
    }

    public static io.reactivex.functions.Predicate create(final SmackMessageService parent) {
        return new HasEventPredicate(parent);
    }

    @Override
    public boolean test(final Object input) throws Exception {
        return parent.isEvent((Message) input);
    }
}
