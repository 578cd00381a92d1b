/*
 * Supplies the stored message's delivered-at value. ItemSyncHandler.parseItemId falls back to it
 * when the media item's local path is null.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;

/*package*/ final class ItemIdSupplier implements com.annimon.stream.function.Supplier {

    private final Message2 item;

    private ItemIdSupplier(Message2 item) {
        this.item = item;
    }

    public static com.annimon.stream.function.Supplier create(final Message2 item) {
        return new ItemIdSupplier(item);
    }

    @Override
    public Object get() {
        return this.item.getDeliveredAt();
    }
}
