/*
 * Removes messages by id behind a Completable. storeMessages loads them and deletes the local file
 * of each one's first attachment. Then, in doFinally, it asks MessageSender.deleteMessages to
 * remove the messages. The sender and context fields are package-visible for StoreMessagesAction
 * and AttachmentOpener.
 */
package com.drabenex.crackme.core.usecases.conversation;

import android.content.Context;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;

import java.util.List;

public class ConversationSender {

    final MessageSender sender;
    private final MessageRepository repository;
    final Context context;

    public ConversationSender(MessageSender sender, MessageRepository repository, Context context) {
        this.sender = sender;
        this.repository = repository;
        this.context = context;
    }

    public io.reactivex.Completable sendMessages(String conversationId, List<String> attachments) {
        // Completion is signalled once storeMessages returns and does not reflect the outcome of
        // the work it subscribes to.
        return io.reactivex.Completable.create(SendMessagesAction.create(this, conversationId, attachments));
    }

    final void storeMessages(String conversationId, List<String> messageIds) {
        // doFinally also runs on failure, so deletion of the messages is still requested when
        // loading them fails.
        repository.getMessagesByIds(messageIds)
                .doFinally(StoreMessagesAction.create(this, conversationId, messageIds))
                .subscribe(OpenAttachmentsConsumer.create(this));
    }

    // Deletes the local file of each message's first attachment
    final void openAttachments(List<Message2> messages) {
        com.annimon.stream.Stream.of(messages)
                .map(MessageContentMapper.getInstance())
                .forEach(ResultSubscriber.create(this));
    }
}
