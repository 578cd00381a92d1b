package com.drabenex.crackme.core.sync.tasks;

import com.annimon.stream.Optional;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * When a media message finished its upload or download, its stored copy becomes the
 * conversation's last message again, so the row shows the finished media.
 */
public class ConversationMediaSyncer implements ContactsService {

    private final MessageRepository messages;
    private final ConversationDataSource conversations;
    private final Observable<MessageEvent> mediaEvents;
    private final PublishSubject<ConversationEvent> events;

    public ConversationMediaSyncer(MessageRepository messages, ConversationDataSource conversations,
                                   Observable<MessageEvent> mediaEvents, PublishSubject<ConversationEvent> events) {
        this.messages = messages;
        this.conversations = conversations;
        this.mediaEvents = mediaEvents;
        this.events = events;
    }

    @Override
    public void start() {
        mediaEvents.filter(event -> event.isMediaUploadComplete() || event.isMediaDownloadComplete())
                .map(MessageEvent::getMessage)
                .observeOn(Schedulers.io())
                .subscribe(message -> messages.findMessage(message.getId())
                        .subscribe(stored -> conversations.findConversation(stored.getConversationId())
                                .subscribe(conversation -> {
                                    conversation.setMessages(Optional.of(stored));
                                    events.onNext(ConversationEvent.lastMessageUpdate(conversation));
                                }, error -> { }), error -> { }), error -> { });
    }
}
