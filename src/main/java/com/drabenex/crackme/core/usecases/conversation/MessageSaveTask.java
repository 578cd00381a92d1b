package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;

import java.util.concurrent.Callable;

/**
 * Callable adapter that lets saveAsync hand saveSync to io.reactivex.Observable.a. Each task holds exactly one
 * message.
 */
final class MessageSaveTask implements Callable {

    private final MessageSaver saver;
    private final Message2 message;

    private MessageSaveTask(MessageSaver saver, Message2 message) {
        this.saver = saver;
        this.message = message;
    }

    public static Callable create(MessageSaver saver, Message2 message) {
        return new MessageSaveTask(saver, message);
    }

    @Override
    public Object call() throws Exception {
        return saver.saveSync(message);
    }
}
