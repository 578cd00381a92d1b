/*
 * Deletes a conversation together with the local files of its media messages. The media messages
 * are loaded first, and when that load ends in any way the conversation is deleted. File deletion
 * happens only while the device reports connectivity.
 */
package com.drabenex.crackme.core.mapping;

import android.content.Context;

import com.drabenex.crackme.core.config.ConnectivityChecker;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.media.ExternalStorage;

import java.util.List;

public class ContactSyncManager {

    final ProfileSynchronizer conversationDeleter;
    private final MessageRepository messages;
    private final ConnectivityChecker connectivity;
    final Context context;

    public ContactSyncManager(ProfileSynchronizer conversationDeleter, MessageRepository messages, ConnectivityChecker connectivity, Context context) {

        this.conversationDeleter = conversationDeleter;
        this.messages = messages;
        this.connectivity = connectivity;
        this.context = context;
    }

    public io.reactivex.Completable deleteConversationAndFiles(final String conversationId) {

        return io.reactivex.Completable.create(subscriber -> {
            deleteFilesAndConversation(conversationId);
            // Completion is signalled once deleteFilesAndConversation returns, which is not
            // necessarily when the files or the conversation are gone.
            subscriber.onComplete();
        });
    }

    final void deleteFilesAndConversation(final String conversationId) {

        messages.getMediaMessages(conversationId).doFinally(() -> conversationDeleter.deleteConversation(conversationId).subscribe())
                .subscribe(this::deleteFiles);
    }

    private void deleteFiles(List<Message2> messages) {

        if (connectivity.isConnected()) {
            // Only each message's first attachment is removed; messages without one are skipped.
            com.annimon.stream.Stream.of(messages).map(Message2::getFirstAttachment)
                    .forEach(attachment -> attachment.ifPresent(item -> ExternalStorage.deleteFile(context, item.getUrl())));
        }
    }
}
