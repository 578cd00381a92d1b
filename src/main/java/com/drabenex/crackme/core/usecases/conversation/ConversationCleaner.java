/*
 * Resets messages whose first attachment points at a missing local file. deleteAll keeps only
 * messages with hasAttachments, and the helper classes call back into isStale and repository.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.c.i.media.MediaItem;

import java.io.File;
import java.util.List;

public class ConversationCleaner {

    final MessageRepository repository;

    public ConversationCleaner(MessageRepository repository) {
        this.repository = repository;
    }

    // Resets attachments whose local file no longer exists and saves their messages again
    public void deleteAll(List<Message2> messages) {
        com.annimon.stream.Stream.of(messages)
                .filter(SentMessageFilter.getInstance())
                .forEach(CleanupConsumer.create(this));
    }

    boolean isStale(MediaItem item) {
        // Only items passing isTypeSix can be stale; for any other item the file is never checked.
        return item.isTypeSix() && !(new File(item.getUrl()).exists());
    }
}
