/*
 * Maps a media attachment to its URL. SyncItemConsumer hands that URL to ToastMessageConsumer as
 * the path of the file to delete.
 */
package com.drabenex.crackme.core.sync3;

import com.drabenex.crackme.core.c.i.media.MediaItem;

/*package*/ final class ItemIdMapper implements com.annimon.stream.function.Function {

    private static final ItemIdMapper instance = new ItemIdMapper();

    private ItemIdMapper() {}

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object inputValue) {
        return ((MediaItem) inputValue).getUrl();
    }
}
