/*
 * Captures a DeleteChatOption and a MessageMedia; when run, it calls the option's
 * deleteConversation for that media, which goes through chatDeleter with the media's path.
 */
package com.drabenex.crackme.chat.options.delete;

import com.drabenex.crackme.core.media3.MessageMedia;

/**
 * Runs deleteConversation for the media captured at creation; used as the unchecked-box
 * branch.
 */
final class DeleteFilesRunnable implements Runnable {

    private final DeleteChatOption option;
    private final MessageMedia info;

    private DeleteFilesRunnable(DeleteChatOption option, MessageMedia info) {
        this.option = option;
        this.info = info;
    }

    public static Runnable create(DeleteChatOption option, MessageMedia info) {
        return new DeleteFilesRunnable(option, info);
    }

    @Override
    public void run() {
        this.option.deleteConversation(info);
    }

}
