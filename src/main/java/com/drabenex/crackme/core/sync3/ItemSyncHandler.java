package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.util.ContactsService;
import com.drabenex.crackme.core.media2.MediaItem;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageBuilder;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;

/**
 * Merges each media item into stored messages through two lookups, one by title and one by id.
 * Both paths rebuild the message under the media item's id.
 */
public class ItemSyncHandler implements ContactsService {

    private final io.reactivex.Observable<MediaItem> itemsSource;
    private final MessageRepository syncRepository;
    private final io.reactivex.subjects.PublishSubject<MessageEvent> itemSubject;

    public ItemSyncHandler(io.reactivex.Observable<MediaItem> itemsSource,
                           MessageRepository syncRepository,
                           io.reactivex.subjects.PublishSubject<MessageEvent> itemSubject) {
        this.itemsSource = itemsSource;
        this.syncRepository = syncRepository;
        this.itemSubject = itemSubject;
    }

    @Override
    public void start() {
        itemsSource
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(NotDonePredicate.getInstance())
                .subscribe(SyncItemPublisher.create(this), ErrorLogAction.getInstance());
    }

    /**
     * The two lookups are independent. The title lookup ends in syncRemoteItem and the id lookup
     * ends in persistSyncedItem, so a match on both saves twice under the media item's id.
     */
    final void syncItemsFor(MediaItem item) {
        syncRepository
                .findMessage(item.getTitle())
                .subscribe(LocalSaveConsumer.create(this, item), ErrorLogConsumer.getInstance());
        syncRepository
                .findMessage(item.getId())
                .subscribe(RemoteSaveConsumer.create(this, item), ErrorLogConsumer.getInstance());
    }

    /**
     * The message is saved before the ack is published. Swapping the two lines would announce a
     * message not yet written.
     */
    final void persistSyncedItem(Message2 item, MediaItem mediaItem) {
        Message2 localItem = buildSyncedItem(item, mediaItem);

        syncRepository.saveMessage(localItem);
        itemSubject.onNext(MessageEvent.newAck(localItem));
    }

    /**
     * The stored row is deleted first, because the rebuilt message takes the media item's id
     * and may differ. The event carries both the old id and the new message.
     */
    public void syncRemoteItem(Message2 item, MediaItem mediaItem) {
        String itemId = item.getId();

        syncRepository.deleteMessage(itemId);
        Message2 localItem = buildSyncedItem(item, mediaItem);

        syncRepository.saveMessage(localItem);
        itemSubject.onNext(MessageEvent.ackReceived(itemId, localItem));
    }

    /**
     * Only the id comes from the media item. Delivered time, updated time, status and local-read
     * are merged; every other field is copied from the stored message.
     */
    private Message2 buildSyncedItem(final Message2 item, final MediaItem mediaItem) {
        return new MessageBuilder()
            .withId(mediaItem.getId())
            .withSender(item.getSender())
            .withCreatedAt(item.getCreatedAt())
            .withDeliveredAt(parseItemId(item, mediaItem))
            .withUpdatedAt(resolveTimestamp(item, mediaItem))
            .withAttachments(item.getAttachments())
            .withType(item.getType())
            .withBody(item.getBody())
            .withConversationId(item.getConversationId())
            .withStatus(resolveStatus(item, mediaItem))
            .withLocalRead(isEligibleForReward(item, mediaItem))
            .build();
    }

    /**
     * Uses the audio size total, else the video size total, else the local path as a number, else
     * the stored updatedAt. The result never drops below the stored updatedAt: stored 500 with
     * computed 300 gives 500.
     */
    private long resolveTimestamp(final Message2 item, final MediaItem mediaItem) {
        long timestamp;
        if (mediaItem.hasAudios()) {
            timestamp = mediaItem.getAudioSizeTotal();
        } else if (mediaItem.hasVideos()) {
            timestamp = mediaItem.getVideoSizeTotal();
        } else if (mediaItem.hasLocalPath()) {
            // Long.valueOf throws NumberFormatException when the local path is not decimal
            // digits, and nothing here catches it.
            timestamp = Long.valueOf(mediaItem.getLocalPath());
        } else {
            timestamp = item.getUpdatedAt();
        }
        if (timestamp <= item.getUpdatedAt()) {
            timestamp = item.getUpdatedAt();
        }
        return timestamp;
    }

    /**
     * A message already read locally stays read. Otherwise it counts as read only when the media
     * has a video for the session user, that is when the ack holds the user's read receipt.
     */
    private boolean isEligibleForReward(final Message2 item, final MediaItem mediaItem) {
        return (mediaItem.hasVideos()
                && mediaItem.hasVideoFor(SessionConfig.getUserId()))
                || item.isLocalRead();
    }

    /**
     * Parses the local path as a Long. ItemIdSupplier, built from the stored message, supplies its
     * delivered time as the other value.
     */
    private Long parseItemId(final Message2 item, final MediaItem mediaItem) {
        return (Long) com.annimon.stream.Optional.ofNullable(mediaItem.getLocalPath())
                .map(StringToLongMapper.getInstance())
                .orElseGet(ItemIdSupplier.create(item));
    }

    /**
     * A stored status of 2 is never lowered. Otherwise audios or videos give 2, a local path alone
     * gives 1, and nothing gives 0, so a stored 1 can drop to 0.
     */
    private int resolveStatus(final Message2 item, final MediaItem mediaItem) {
        if (item.getStatus() == 2) {
            return 2;
        }

        if (mediaItem.hasAudios()) {
            return 2;
        } else if (mediaItem.hasVideos()) {
            return 2;
        } else if (mediaItem.hasLocalPath()) {
            return 1;
        } else {
            return 0;
        }
    }

}
