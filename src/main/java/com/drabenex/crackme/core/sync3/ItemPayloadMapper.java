/*
 * Unwraps the message from a MessageEvent. PendingSyncStarter applies it to new-message events so
 * that SyncItemSaver stores the message itself, not the event.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.MessageEvent;

/*package*/ final class ItemPayloadMapper implements io.reactivex.functions.Function {

    private static final ItemPayloadMapper instance = new ItemPayloadMapper();

    private ItemPayloadMapper() {
        // Private constructor to prevent instantiation.
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object inputValue) {
        return ((MessageEvent) inputValue).getMessage();
    }
}
