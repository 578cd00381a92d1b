/*
 * Keeps each contact's last activity current from incoming messages. start takes new-message
 * events not sent by the session user, unwraps the message and calls onItemUpdated on the io
 * scheduler. onItemUpdated reads the sender's contact and, when its last activity is below the
 * message's sort time, saves a copy with that sort time as last activity. An older message never
 * moves the value back.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactRepository;
import com.drabenex.crackme.core.util.ContactsService;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

public class TimedItemSyncer implements ContactsService {

    private final io.reactivex.Observable<MessageEvent> itemsSource;
    private final ContactRepository repository;

    public TimedItemSyncer(io.reactivex.Observable<MessageEvent> itemsSource,
                           ContactRepository repository) {
        this.itemsSource = itemsSource;
        this.repository = repository;
    }

    @Override
    public void start() {
        itemsSource
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(SyncablePredicate.create(this))
                .map(ItemKeyMapper.getInstance())
                .subscribe(ItemUpdateConsumer.create(this));
    }

    public void onItemUpdated(Message2 item) {
        // For example, sort time 500 with stored activity 400 saves 500, while stored activity 600
        // leaves the contact unchanged.
        final long timestamp = item.getSortTime();
        final String sender = item.getSender();
        repository
                .observeContact(sender)
                .filter(OlderThanPredicate.create(timestamp))
                .flatMapCompletable(ExpiredItemMapper.create(this, timestamp))
                .subscribe();
    }

    final io.reactivex.Completable updateTimestamp(Contact contact, long timestamp) {
        // Every field is copied from the old contact except last activity, which becomes the
        // timestamp. The arguments must stay in the constructor's order.
        return repository.saveContact(new Contact(
                contact.getId(),
                contact.getUsername(),
                contact.getSocialName(),
                contact.getFacebookId(),
                contact.getAvatarUrl(),
                timestamp,
                contact.isFriend(),
                contact.isBlocked(),
                contact.hasCrackMe(),
                contact.showsFacebookPicture()
        ));
    }

    final boolean isPendingSync(MessageEvent event) {
        return event.isNewMessage()
                && !hasCapabilityFlag(event.getMessage());
    }

    /**
     * Returns true when the message came from the session user, which makes isPendingSync skip the
     * user's own messages.
     */
    private boolean hasCapabilityFlag(Message2 localItem) {
        return localItem.isFromSender(SessionConfig.getUserId());
    }
}
