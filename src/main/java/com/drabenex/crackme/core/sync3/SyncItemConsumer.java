/*
 * Removes a message found for a delete action in three steps. It deletes the file named by the
 * first attachment's URL, deletes the stored row, then publishes messageRemoved on the handler's
 * itemSubject.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

/*package*/ final class SyncItemConsumer implements io.reactivex.functions.Consumer {

    private final com.drabenex.crackme.core.sync3.EventSyncHandler owner;

    private SyncItemConsumer(EventSyncHandler owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer create(EventSyncHandler owner) {
        return new SyncItemConsumer(owner);
    }

    @Override
    public void accept(Object objectValue) throws Exception {
        // This is the message findMessage returned for the delete action's event_message_id.
        Message2 localMessage = (Message2) objectValue;

        // When the message has no attachment, the file step is skipped and only the row is removed
        // and announced.
        localMessage.getFirstAttachment()
                .map(ItemIdMapper.getInstance())
                .ifPresent(ToastMessageConsumer.create(owner));

        // deleteMessage runs before messageRemoved is published. Both are keyed by the stored message
        // id, and the event also carries its conversation id.
        String messageId = localMessage.getId();
        owner.syncRepository.deleteMessage(messageId);
        owner.itemSubject.onNext(
                MessageEvent.messageRemoved(
                        messageId,
                        localMessage.getConversationId()
                )
        );
    }
}
