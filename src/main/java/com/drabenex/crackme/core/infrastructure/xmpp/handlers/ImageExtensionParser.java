/*
 * Stateless singleton MediaParser for the image extension: MediaExtensionParser registers it under
 * the image namespace, and it delegates to parseImage, which builds an ImageItem that has no
 * length.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.DefaultExtensionElement;

import com.drabenex.crackme.core.c.i.media.MediaItem;

final class ImageExtensionParser implements MediaExtensionParser.MediaParser {

    private static final ImageExtensionParser INSTANCE = new ImageExtensionParser();

    private ImageExtensionParser() {
    }

    public static MediaExtensionParser.MediaParser getInstance() {
        return INSTANCE;
    }

    @Override
    public MediaItem parse(DefaultExtensionElement element) {
        return MediaExtensionParser.parseImage(element);
    }
}
