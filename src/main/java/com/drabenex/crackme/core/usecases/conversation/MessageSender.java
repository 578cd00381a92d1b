package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageNotifier;
import com.drabenex.crackme.core.message.MessageRepository;

import java.util.List;

/**
 * Deletes messages from the repository and announces each removal to remote and subject.
 */
public class MessageSender {

    final MessageRepository repository;
    final MessageNotifier remote;
    final io.b.j.a_2<MessageEvent> subject;

    public MessageSender(MessageRepository repository, MessageNotifier remote, io.b.j.a_2<MessageEvent> subject) {
        this.repository = repository;
        this.remote = remote;
        this.subject = subject;
    }

    /**
     * The argument order is swapped for SendMessageAction: the ids come first, then the
     * conversation id.
     */
    public io.b.b_2 sendMessage(String conversationId, List<String> messageIds) {
        return io.b.b_2.a(SendMessageAction.create(this, messageIds, conversationId));
    }
}
