/*
 * Receives HistoryIq stanzas from the connection and publishes each one, wrapped as a history-ok
 * StanzaEvent, on the subject passed in. Downstream, ConversationXmppService.start keeps the
 * history-ok events from its responses stream and turns them into DeletionEvents.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;
import com.drabenex.crackme.core.infrastructure.iq2.AbstractStanzaHandler;

import org.jivesoftware.smack.filter.StanzaFilter;

public class HistoryResponseListener extends AbstractStanzaHandler<HistoryIq> {
    private io.reactivex.subjects.PublishSubject<StanzaEvent> subject;

    public HistoryResponseListener(IqSender context, io.reactivex.subjects.PublishSubject<StanzaEvent> subject) {
        super(context);
        this.subject = subject;
    }

    @Override
    protected void handle(HistoryIq history) {
        subject.onNext(StanzaEvent.newHistoryOk(history));
    }

    public StanzaFilter getFilter() {
        return new HistoryIqFilter();
    }
}
