/*
 * Holds one media entry: an id, a title, a local path, maps from a size key to a size stored as
 * text for video and for audio, and optional upload info. The has methods answer presence
 * questions. The total methods parse the text sizes through ParseLongFunction and pick one of them
 * with DescendingLongComparator.
 */
package com.drabenex.crackme.core.media2;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;
import com.drabenex.crackme.core.util.IdGenerator;

import java.util.Collection;
import java.util.Map;

public class MediaItem {

    private final String id;
    private final String title;
    private final String localPath;
    private final Map<String, String> videoSizes;
    private final Map<String, String> audioSizes;
    private final Optional<AckExtensionElement.Recipient> uploadInfo;

    /**
     * The thumbnailUrl argument is stored as localPath.
     */
    public MediaItem(String id, String title, String thumbnailUrl, Map<String, String> videoSizes, Map<String, String> audioSizes, Optional<AckExtensionElement.Recipient> uploadInfo) {
        this.id = id;
        this.title = title;
        this.localPath = thumbnailUrl;
        this.videoSizes = videoSizes;
        this.audioSizes = audioSizes;
        this.uploadInfo = uploadInfo;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasLocalPath() {
        return !IdGenerator.isNullOrEmpty(localPath);
    }

    public String getLocalPath() {
        return localPath;
    }

    public boolean hasVideos() {
        return videoSizes.isEmpty() == false;
    }

    public boolean hasAudios() {
        return audioSizes.isEmpty() == false;
    }

    public boolean hasUploadInfo() {
        return uploadInfo.isPresent();
    }

    /**
     * Streams the map's keys and keeps those equal to audioKey, so the result matches
     * audioSizes.containsKey(audioKey).
     */
    public boolean hasAudioFor(String audioKey) {
        return Stream.of(audioSizes)
                .map(EntryKeyFunction.getInstance())
                .filter(KeyMatchesPredicate.forKey(audioKey))
                .findLast().isPresent();
    }

    public boolean hasVideoFor(String videoKey) {
        return videoSizes.containsKey(videoKey);
    }

    /**
     * Call this only when hasAudios is true, since an empty map makes sumSizes throw.
     */
    public long getAudioSizeTotal() {
        return sumSizes(audioSizes.values());
    }

    public long getVideoSizeTotal() {
        return sumSizes(videoSizes.values());
    }

    // Parses the sizes, sorts them in descending order and takes one of them
    private long sumSizes(Collection<String> sizes) {
        // Returns the largest parsed value: sizes "10", "300" and "25" give 300. An empty
        // collection makes get throw, and a non-numeric size makes Long.valueOf throw
        // NumberFormatException.
        return (Long) Stream.of(sizes)
                .map(ParseLongFunction.getInstance())
                .sorted(DescendingLongComparator.getInstance())
                .findFirst().get();
    }
}
