package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.Message2;

/*package*/ final class ItemIdSupplier implements com.c.a.a.h_2 {

    private final Message2 item;

    private ItemIdSupplier(Message2 item) {
        this.item = item;
    }

    public static com.c.a.a.h_2 create(final Message2 item) {
        return new ItemIdSupplier(item);
    }

    /**
     * Reads the stored message's delivered time when get is called, not when the supplier is
     * created.
     */
    @Override
    public Object get() {
        return this.item.getDeliveredAt();
    }
}
