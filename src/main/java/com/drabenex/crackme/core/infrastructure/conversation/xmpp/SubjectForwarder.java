/*
 * Consumer that pushes each received value into the given PublishSubject as a DeletionEvent. start
 * subscribes it to the history pipeline, so only onNext reaches events, never completion or error.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.DeletionEvent;

final class SubjectForwarder implements io.reactivex.functions.Consumer {
    private final io.reactivex.subjects.PublishSubject subject;

    private SubjectForwarder(io.reactivex.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    public static io.reactivex.functions.Consumer create(io.reactivex.subjects.PublishSubject subject) {
        return new SubjectForwarder(subject);
    }

    @Override
    public void accept(Object event) throws Exception {
        subject.onNext((DeletionEvent) event);
    }
}
