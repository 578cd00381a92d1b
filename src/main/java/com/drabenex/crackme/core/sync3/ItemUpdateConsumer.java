/*
 * Final subscriber of TimedItemSyncer's event stream. Each pending message unwrapped by
 * ItemKeyMapper goes to onItemUpdated, which may raise the sender's last activity.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;

/*package*/ final class ItemUpdateConsumer implements io.reactivex.functions.Consumer {

    private final com.drabenex.crackme.core.sync3.TimedItemSyncer owner;

    private ItemUpdateConsumer(com.drabenex.crackme.core.sync3.TimedItemSyncer owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer create(com.drabenex.crackme.core.sync3.TimedItemSyncer owner) {
        return new ItemUpdateConsumer(owner);
    }

    @Override
    public void accept(Object object) throws Exception {
        owner.onItemUpdated((Message2) object);
    }
}
