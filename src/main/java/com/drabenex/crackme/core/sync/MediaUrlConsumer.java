package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.c.i.media.MediaItem;

final class MediaUrlConsumer implements com.c.a.a.d_2<String> {

    private final Message media;

    private MediaUrlConsumer(final Message media) {
        this.media = media;
    }

    public static com.c.a.a.d_2<String> of(final Message media) {
        return new MediaUrlConsumer(media);
    }

    /**
     * Assumes the first attachment exists and holds a MediaItem; other content fails the cast with
     * ClassCastException.
     */
    @Override
    public void accept(final String message) {
        ((MediaItem) media.getFirstAttachment().getContent()).setUrl(message);
    }

}
