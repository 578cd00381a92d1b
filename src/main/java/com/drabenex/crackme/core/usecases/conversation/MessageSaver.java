package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageNotifier;
import com.drabenex.crackme.core.message.MessageRepository;

public class MessageSaver {

    private final MessageNotifier remote;
    private final MessageRepository local;
    private final io.reactivex.subjects.PublishSubject<MessageEvent> subject;

    public MessageSaver(MessageNotifier remote,
                        MessageRepository local,
                        io.reactivex.subjects.PublishSubject<MessageEvent> subject) {
        this.remote = remote;
        this.local = local;
        this.subject = subject;
    }

    /**
     * Returns nothing, so the caller gets no signal when the save finishes or fails.
     */
    public void saveAsync(Message2 message) {
        io.reactivex.Observable.fromCallable(MessageSaveTask.create(this, message))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(),
                        io.reactivex.internal.functions.Functions.<Throwable>emptyConsumer());
    }

    /**
     * The message is stored locally first, then the newMessage event goes out on subject, and the
     * remote is notified last.
     */
    final Object saveSync(final Message2 message) {
        local.saveMessage(message);

        // Announced before it is sent: every listener (the open chat, the conversation's last
        // message) must have the new message before the server's ack re-keys it.
        subject.onNext(MessageEvent.newMessage(message));

        remote.notifyMessage(message);

        return com.annimon.stream.Optional.empty();
    }
}
