/*
 * Stateless singleton MediaParser for the audio extension: MediaExtensionParser registers it under
 * the audio namespace, and it delegates straight back to MediaExtensionParser.parseAudio.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.DefaultExtensionElement;

import com.drabenex.crackme.core.c.i.media.MediaItem;

final class AudioExtensionParser implements MediaExtensionParser.MediaParser {

    private static final AudioExtensionParser INSTANCE = new AudioExtensionParser();

    private AudioExtensionParser() {
    }

    public static MediaExtensionParser.MediaParser getInstance() {
        return INSTANCE;
    }

    @Override
    public MediaItem parse(DefaultExtensionElement element) {
        // The result is an AudioItem, which carries a length but no orientation or preview.
        return MediaExtensionParser.parseAudio(element);
    }
}
