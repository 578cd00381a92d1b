package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageNotifier;
import com.drabenex.crackme.core.message.MessageRepository;

public class MessageSaver {

    private final MessageNotifier remote;
    private final MessageRepository local;
    private final io.b.j.a_2<MessageEvent> subject;

    public MessageSaver(MessageNotifier remote,
                        MessageRepository local,
                        io.b.j.a_2<MessageEvent> subject) {
        this.remote = remote;
        this.local = local;
        this.subject = subject;
    }

    /**
     * Returns nothing, so the caller gets no signal when the save finishes or fails.
     */
    public void saveAsync(Message message) {
        io.b.o.a(MessageSaveTask.create(this, message))
                .b(io.b.i.a_2.b())
                .a(io.b.i.a_2.b())
                .c(io.b.e.b.a_2.b());
    }

    /**
     * The message is stored locally first, then the remote is notified, and the newMessage event
     * on subject comes last.
     */
    final Object saveSync(final Message message) {
        local.saveMessage(message);

        remote.notifyMessage(message);

        subject.a_(MessageEvent.newMessage(message));

        return com.c.a.f_2.a();
    }
}
