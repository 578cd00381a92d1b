/*
 * Maps a HistoryIq to a DeletionEvent carrying its conversation id and its stanza id. For example,
 * a result for conversation c1 with stanza id q7 yields DeletionEvent(c1, q7), which then goes to
 * the events subject.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.DeletionEvent;

final class HistoryToEventFunction implements io.reactivex.functions.Function {
    private static final HistoryToEventFunction instance = new HistoryToEventFunction();

    private HistoryToEventFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object iq) throws Exception {
        final HistoryIq history = (HistoryIq) iq;
        return new DeletionEvent(history.getConversationId(), history.getStanzaId());
    }
}
