package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.DeletionEvent;

/**
 * Pushes each DeletionEvent to the given subject; an input that is not a DeletionEvent fails the
 * cast.
 */
final class SubjectForwarder implements io.b.d.f_2 {
    private final io.b.j.a_2 subject;

    private SubjectForwarder(io.b.j.a_2 subject) {
        this.subject = subject;
    }

    public static io.b.d.f_2 create(io.b.j.a_2 subject) {
        return new SubjectForwarder(subject);
    }

    @Override
    public void a(Object event) {
        subject.a_((DeletionEvent) event);
    }
}
