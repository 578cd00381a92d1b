/*
 * Collects the media attachments of a Message. parseMedia looks up each registered media namespace
 * on the stanza and hands every element it finds to the matching MediaParser, which calls back
 * into parseImage, parseAudio or parseVideo here. Those builders read the url, orientation,
 * preview and length child values.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;

import com.drabenex.crackme.core.c.i.media.AudioItem;
import com.drabenex.crackme.core.c.i.media.ImageItem;
import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.c.i.media.VideoItem;

public class MediaExtensionParser {

    interface MediaParser {
        MediaItem parse(DefaultExtensionElement element);
    }

    static List<MediaItem> parseMedia(Message message) {
        List<MediaItem> items = new ArrayList<>();
        // The parser map is a new HashMap on every call, so the order of image, audio and video
        // attachments is not fixed. A message with none of these extensions yields an empty list.
        for (Map.Entry<String, MediaParser> entry : mediaParsers().entrySet()) {
            // The cast requires that these namespaces are parsed as DefaultExtensionElement; any
            // other element type under them throws ClassCastException.
            DefaultExtensionElement element = (DefaultExtensionElement) message.getExtension(entry.getKey());
            if (element != null) {
                items.add(entry.getValue().parse(element));
            }
        }
        return items;
    }

    private static Map<String, MediaParser> mediaParsers() {
        Map<String, MediaParser> parsers = new HashMap<>();
        parsers.put("com:drabenex:image", ImageExtensionParser.getInstance());
        parsers.put("com:drabenex:audio", AudioExtensionParser.getInstance());
        parsers.put("com:drabenex:video", VideoExtensionParser.getInstance());
        return parsers;
    }

    static VideoItem parseVideo(final DefaultExtensionElement video) {
        // The constant 2 is passed the same way for all three media types. The url is the remote
        // address (the title); the local path stays empty until the file is downloaded.
        return new VideoItem(parseUrl(video), "", parseOrientation(video), parsePreview(video), 2, parseLength(video));
    }

    static AudioItem parseAudio(final DefaultExtensionElement video) {
        return new AudioItem(parseUrl(video), "", 2, parseLength(video));
    }

    static ImageItem parseImage(final DefaultExtensionElement image) {
        return new ImageItem(parseUrl(image), "", parseOrientation(image), parsePreview(image), 2);
    }

    private static long parseLength(final DefaultExtensionElement element) {
        // "3000" gives 3000. A missing (null) or non-decimal length throws NumberFormatException,
        // which aborts parsing of the whole message.
        return Long.parseLong(element.getValue("length"));
    }

    private static String parseUrl(final DefaultExtensionElement element) {
        return element.getValue("url");
    }

    private static String parseOrientation(final DefaultExtensionElement element) {
        return element.getValue("orientation");
    }

    private static String parsePreview(final DefaultExtensionElement element) {
        return element.getValue("preview");
    }

}
