package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.message.media.Attachment;

/*package*/ final class ItemIdMapper implements com.c.a.a.e_2 {

    private static final ItemIdMapper instance = new ItemIdMapper();

    private ItemIdMapper() {}

    public static com.c.a.a.e_2 getInstance() {
        return instance;
    }

    /**
     * Maps an attachment to its URL, which ToastMessageConsumer uses as the file to delete.
     */
    @Override
    public Object apply(Object inputValue) {
        return ((Attachment) inputValue).getUrl();
    }
}
