/*
 * Stateless singleton MediaParser for the video extension: MediaExtensionParser registers it under
 * the video namespace, and it delegates to parseVideo, which builds a VideoItem with orientation,
 * preview and length.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.DefaultExtensionElement;

import com.drabenex.crackme.core.c.i.media.MediaItem;

final class VideoExtensionParser implements MediaExtensionParser.MediaParser {

    private static final VideoExtensionParser INSTANCE = new VideoExtensionParser();

    private VideoExtensionParser() {
    }

    public static MediaExtensionParser.MediaParser getInstance() {
        return INSTANCE;
    }

    @Override
    public MediaItem parse(DefaultExtensionElement element) {
        return MediaExtensionParser.parseVideo(element);
    }
}
