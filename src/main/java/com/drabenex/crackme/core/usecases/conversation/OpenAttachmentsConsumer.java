/*
 * RxJava success consumer for ConversationSender.storeMessages: it receives the loaded message
 * list and passes it to openAttachments, which deletes each first attachment's local file.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;

import java.util.List;

final class OpenAttachmentsConsumer implements io.reactivex.functions.Consumer {

    private final ConversationSender sender;

    private OpenAttachmentsConsumer(ConversationSender sender) {
        this.sender = sender;
    }

    public static io.reactivex.functions.Consumer create(ConversationSender sender) {
        return new OpenAttachmentsConsumer(sender);
    }

    /**
     * Unchecked cast; the value must be the List<Message2> loaded by getMessagesByIds.
     */
    @Override
    public void accept(Object value) throws Exception {
        // This runs before the doFinally action, so the files are removed before the messages are
        // deleted.
        sender.openAttachments((List<Message2>)value);
    }
}
