/*
 * Annimon consumer that takes a MediaItem and deletes the file at its getUrl through
 * ExternalStorage, using the Context held by the ConversationSender that created it.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.infrastructure.media.ExternalStorage;
import com.drabenex.crackme.core.c.i.media.MediaItem;

final class AttachmentOpener implements com.annimon.stream.function.Consumer {

    private final ConversationSender sender;

    private AttachmentOpener(ConversationSender sender) {
        this.sender = sender;
    }

    public static com.annimon.stream.function.Consumer create(ConversationSender sender) {
        return new AttachmentOpener(sender);
    }

    @Override
    public void accept(Object value) {
        MediaItem media = ((MediaItem)value);
        // This is reached through ResultSubscriber only when a message has a first attachment.
        ExternalStorage.deleteFile(sender.context, media.getUrl());
    }
}
