package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.domain.message.Message;

import java.util.concurrent.Callable;

/**
 * Callable adapter that lets saveAsync hand saveSync to io.b.o.a. Each task holds exactly one
 * message.
 */
final class MessageSaveTask implements Callable {

    private final MessageSaver saver;
    private final Message message;

    private MessageSaveTask(MessageSaver saver, Message message) {
        this.saver = saver;
        this.message = message;
    }

    public static Callable create(MessageSaver saver, Message message) {
        return new MessageSaveTask(saver, message);
    }

    @Override
    public Object call() throws Exception {
        return saver.saveSync(message);
    }
}
