/*
 * Receives user-query replies from the connection and re-emits each one on an RxJava subject. The
 * base class's processPacket calls handle only for stanzas the IqSender recognises. getFilter
 * supplies the filter to register the handler with.
 */
package com.drabenex.crackme.core.infrastructure.iq.users;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.iq2.AbstractStanzaHandler;

import org.jivesoftware.smack.filter.StanzaFilter;

public class UserQueryHandler extends AbstractStanzaHandler<UserQueryResponse> {
    /**
     * A PublishSubject emits only to observers subscribed at that moment, so replies handled
     * before ContactsManager subscribes are lost.
     */
    private io.reactivex.subjects.PublishSubject<UserQueryResponse> subject;

    public UserQueryHandler(IqSender iqSender) {
        super(iqSender);
        this.subject = io.reactivex.subjects.PublishSubject.create();
    }

    public io.reactivex.Observable<UserQueryResponse> getContacts() {
        return subject;
    }

    @Override
    protected void handle(UserQueryResponse response) {
        subject.onNext(response);
    }

    public StanzaFilter getFilter() {
        return UserQueryResultFilter.getInstance();
    }
}
