/*
 * Shared function that maps a media attachment to its url, which MediaUploader.resolveLocalPath
 * treats as the local file path to upload.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.c.i.media.MediaItem;

final class MediaPathExtractor implements com.annimon.stream.function.Function<MediaItem, String> {
    private static final MediaPathExtractor instance = new MediaPathExtractor();

    private MediaPathExtractor() { }

    public static com.annimon.stream.function.Function<MediaItem, String> getInstance() {
        return instance;
    }

    @Override
    public String apply(MediaItem object) {
        return object.getUrl();
    }
}
