/*
 * Forwards each delete-action state that reaches the end of EventSyncHandler's stream back to that
 * handler's package-private handleEventMessage, so one handler instance processes every state that
 * passed SuccessPredicate.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.ui.state.DeleteActionState;

/*package*/ final class EventMessageConsumer implements io.reactivex.functions.Consumer {

    /**
     * The handler whose start created this consumer.
     */
    private final com.drabenex.crackme.core.sync3.EventSyncHandler owner;

    private EventMessageConsumer(com.drabenex.crackme.core.sync3.EventSyncHandler owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer create(com.drabenex.crackme.core.sync3.EventSyncHandler owner) {
        return new EventMessageConsumer(owner);
    }

    @Override
    public void accept(Object objectValue) throws Exception {
        owner.handleEventMessage((DeleteActionState) objectValue);
    }
}
