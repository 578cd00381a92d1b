/*
 * doFinally action of ConversationSender.storeMessages: after the message load ends, it asks the
 * outer MessageSender to delete the same ids in the same conversation.
 */
package com.drabenex.crackme.core.usecases.conversation;

import java.util.List;

final class StoreMessagesAction implements io.reactivex.functions.Action {

    private final ConversationSender sender;
    private final String conversationId;
    private final List attachments;

    private StoreMessagesAction(ConversationSender sender, String conversationId, List attachments) {
        this.sender = sender;
        this.conversationId = conversationId;
        this.attachments = attachments;
    }

    public static io.reactivex.functions.Action create(ConversationSender sender, String conversationId, List attachments) {
        return new StoreMessagesAction(sender, conversationId, attachments);
    }

    /**
     * attachments holds message ids.
     */
    @Override
    public void run() throws Exception {
        // The delete is subscribed with empty handlers, so its completion and any error are
        // dropped and nothing reports back to the caller of sendMessages.
        sender.sender.deleteMessages(conversationId, attachments).subscribe(() -> { }, throwable -> { });
    }
}
