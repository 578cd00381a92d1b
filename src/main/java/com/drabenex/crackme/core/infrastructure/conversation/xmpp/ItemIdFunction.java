/*
 * Maps a Participant to its contact id. ConversationRetrievalOnSubscribe uses it to turn a
 * conversation's participants into the user id list of a create request.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.conversation.Participant;

final class ItemIdFunction implements com.annimon.stream.function.Function {
    private static final ItemIdFunction instance = new ItemIdFunction();

    private ItemIdFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object participant) {
        return ((Participant) participant).getContactId();
    }
}
