/*
 * Describes one media item of a chat message: a type string, a flag, a media url, a thumbnail url
 * and, for some kinds, a source. The constructors are private, so instances come only from the
 * static factories. Each factory fixes the type to "image", "text", "video" or "audio" and passes
 * its media and thumbnail arguments through as url and thumbnailUrl.
 */
package com.drabenex.crackme.chat.events.model;

public class MediaMessage {
    private final String type;
    private final boolean flagged;
    private final String url;
    private final String thumbnailUrl;
    /**
     * Not final because only the five-argument constructor sets it; objects from createText and
     * createAudio keep it null, so getSource can return null.
     */
    private String source;

    private MediaMessage(String type, boolean flagged, String url, String thumbnailUrl) {
        this.type = type;
        this.flagged = flagged;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }

    private MediaMessage(String type, boolean flagged, String url, String thumbnailUrl, String source) {
        this(type, flagged, url, thumbnailUrl);
        this.source = source;
    }

    /**
     * Camera and gallery images differ only in source: createImageFromGallery(false, u, t) yields
     * type "image", url u, thumbnailUrl t and source "gallery".
     */
    public static MediaMessage createImageFromCamera(boolean flagged, String media, String thumbnail) {
        return new MediaMessage("image", flagged, media, thumbnail, "camera");
    }

    public static MediaMessage createImageFromGallery(boolean flagged, String media, String thumbnail) {
        return new MediaMessage("image", flagged, media, thumbnail, "gallery");
    }

    public static MediaMessage createText(boolean flagged, String media, String thumbnail) {
        return new MediaMessage("text", flagged, media, thumbnail);
    }

    public static MediaMessage createVideoFromCamera(boolean flagged, String media, String thumbnail) {
        return new MediaMessage("video", flagged, media, thumbnail, "camera");
    }

    public static MediaMessage createAudio(boolean flagged, String media, String thumbnail) {
        return new MediaMessage("audio", flagged, media, thumbnail);
    }

    public String getType() {
        return type;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getSource() {
        return source;
    }

}
