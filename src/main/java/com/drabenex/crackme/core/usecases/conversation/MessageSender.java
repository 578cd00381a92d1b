/*
 * Deletes messages by id behind a Completable. SendMessageAction removes them from the repository,
 * then SaveMessageConsumer notifies remote and publishes a messageRemoved event on subject for
 * each id.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageNotifier;
import com.drabenex.crackme.core.message.MessageRepository;

import java.util.List;

public class MessageSender {

    final MessageRepository repository;
    final MessageNotifier remote;
    final io.reactivex.subjects.PublishSubject<MessageEvent> subject;

    public MessageSender(MessageRepository repository, MessageNotifier remote, io.reactivex.subjects.PublishSubject<MessageEvent> subject) {
        this.repository = repository;
        this.remote = remote;
        this.subject = subject;
    }

    public io.reactivex.Completable deleteMessages(String conversationId, List<String> messageIds) {
        // The factory takes the ids first, which is the reverse of this method's order; each
        // subscription runs the deletion again.
        return io.reactivex.Completable.create(SendMessageAction.create(this, messageIds, conversationId));
    }
}
