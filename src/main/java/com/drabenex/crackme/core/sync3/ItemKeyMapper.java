/*
 * Extracts the message from a MessageEvent. TimedItemSyncer applies it after its filter, so
 * onItemUpdated receives the message rather than the event.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.MessageEvent;

/*package*/ final class ItemKeyMapper implements io.reactivex.functions.Function {

    private static final ItemKeyMapper instance = new ItemKeyMapper();

    private ItemKeyMapper() {
        // Private constructor to prevent instantiation.
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object object) {
        return ((MessageEvent) object).getMessage();
    }
}
