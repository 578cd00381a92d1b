/*
 * Listens for delete actions and removes the matching stored message. start subscribes on the io
 * scheduler, keeps only states whose isDeleteMessage is true, and passes each one to
 * handleEventMessage. That method looks the message up by the state's event_message_id extra.
 * SyncItemConsumer then deletes the attachment file through context, deletes the row and publishes
 * a removal event on itemSubject.
 */
package com.drabenex.crackme.core.sync3;

import android.content.Context;
import com.drabenex.crackme.core.util.ContactsService;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.ui.state.DeleteActionState;

public class EventSyncHandler implements ContactsService {

    private final io.reactivex.Observable<DeleteActionState> messages;
    /**
     * These fields are package-visible because SyncItemConsumer and ToastMessageConsumer read them
     * directly.
     */
    final io.reactivex.subjects.PublishSubject<MessageEvent> itemSubject;
    final MessageRepository syncRepository;
    final Context context;

    public EventSyncHandler(io.reactivex.Observable<DeleteActionState> messages,
                            io.reactivex.subjects.PublishSubject<MessageEvent> itemSubject,
                            MessageRepository syncRepository,
                            Context context) {
        this.messages = messages;
        this.itemSubject = itemSubject;
        this.syncRepository = syncRepository;
        this.context = context;
    }

    @Override
    public void start() {
        messages
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(SuccessPredicate.getInstance() )
                .subscribe(EventMessageConsumer.create(this));

    }

    final void handleEventMessage(DeleteActionState message) {
        // A failed lookup only prints a stack trace, and the delete action is then dropped.
        syncRepository
                .findMessage(message.getExtra("event_message_id"))
                .subscribe(SyncItemConsumer.create(this), ErrorLogConsumer.getInstance());
    }
}
