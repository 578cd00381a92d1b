/*
 * Models one media attachment of a chat message: its location strings, caption, size, duration,
 * progress and an integer state. fromItem picks a private factory by the item's media type string,
 * and each factory copies item fields into a constructor and fixes kind to "image", "video" or
 * "audio". The state field is written by updateProgress, applyPlayerEvent and setState, and
 * isRemoteOnly and isLocalOnly read it back as 4 and 5. Equality and hashing cover only the two
 * paths, url, mimeType and caption, so changes to state, progress or duration leave them
 * unchanged.
 */
package com.drabenex.crackme.chat.model;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.c.i.media.AudioItem;
import com.drabenex.crackme.core.c.i.media.ImageItem;
import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.c.i.media.VideoItem;
import com.drabenex.crackme.core.util.IdGenerator;

public class Attachment {

    private int progress;
    private String caption;
    private long size;
    private int state;
    private String url;
    private String mimeType;
    private String label;
    private long duration;
    /**
     * Set once at construction; it is the only field isImage, isVideo and isAudio look at.
     */
    private final String kind;
    private String localPath;
    private String remotePath;

    /**
     * fromImage and fromVideo fill this from an item's url, title, preview, caption and type in
     * that order, so the title lands in mimeType, the preview in caption, the item's caption in
     * label and the item type in state.
     */
    private Attachment(String url, String mimeType, String caption, String label, int state, String kind) {
        this.url = url;
        this.mimeType = mimeType;
        this.caption = caption;
        this.label = label;
        this.state = state;
        this.duration = 0;
        this.kind = kind;
    }

    /**
     * fromAudio uses this constructor and passes the item's duration into size; caption and label
     * stay null, so isLocked is false and caption compares as null in equals.
     */
    Attachment(String url, String mimeType, int state, String kind, long size) {
        this.url = url;
        this.mimeType = mimeType;
        this.state = state;
        this.size = size;
        this.duration = 0;
        this.kind = kind;
    }

    /**
     * Chains to the six-argument constructor for the shared fields, then sets size, which
     * fromVideo fills with the video's duration.
     */
    private Attachment(String url, String mimeType, String caption, String label, int state, String kind, long size) {
        this(url, mimeType, caption, label, state, kind);
        this.size = size;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    /**
     * newProgress is always stored, but state changes only when exactly one of url and mimeType is
     * empty; both filled or both empty leave state as it was. Either one being null throws on
     * isEmpty. Example: url "a" and mimeType "" give state 4, so isRemoteOnly turns true.
     */
    void updateProgress(int newProgress) {

        // The state follows which of the two locations is known
        if (!url.isEmpty() && mimeType.isEmpty()) {
            state = 4;
        }

        // Needs the opposite emptiness to the check above, so at most one of the two assignments
        // runs per call.
        if (!mimeType.isEmpty() && url.isEmpty()) {
            state = 5;
        }

        progress = newProgress;
    }

    public boolean isLocalOnly() {
        return 5 == state;
    }

    public boolean isRemoteOnly() {
        return 4 == state;
    }

    private static Attachment fromImage(ImageItem imageItem) {
        return new Attachment(imageItem.getUrl(), imageItem.getTitle(), imageItem.getPreview(),
                imageItem.getCaption(), imageItem.getType(), "image");
    }

    private static Attachment fromVideo(VideoItem videoItem) {
        return new Attachment(videoItem.getUrl(), videoItem.getTitle(), videoItem.getPreview(),
                videoItem.getCaption(), videoItem.getType(), "video", videoItem.getDuration());
    }

    private static Attachment fromAudio(AudioItem audioItem) {
        return new Attachment(audioItem.getUrl(), audioItem.getTitle(), audioItem.getType(),
                "audio", audioItem.getDuration());
    }

    /**
     * Any media type other than "video" or "audio", including an unknown one, goes to the image
     * cast, and an item whose class does not match its type string throws ClassCastException.
     */
    public static Attachment fromItem(MediaItem mediaItem) {
        if (mediaItem.getMediaType().equals("video")) {
            return fromVideo((VideoItem) mediaItem);
        }
        if (mediaItem.getMediaType().equals("audio")) {
            return fromAudio((AudioItem) mediaItem);
        }

        return fromImage((ImageItem) mediaItem);
    }

    public int getProgress() {
        return progress;
    }

    public String getCaption() {
        return caption;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean hasUrl() {
        return !IdGenerator.isNullOrEmpty(url);
    }

    public boolean isLocked() {
        return "l".equals(label);
    }

    public long getSize() {
        return size;
    }

    public boolean isImage() {
        return "image".equals(kind);
    }

    public boolean isVideo() {
        return "video".equals(kind);
    }

    public boolean isAudio() {
        return "audio".equals(kind);
    }

    /**
     * Checks run in the order playing, paused, finished, and the first match wins; an event
     * matching none leaves state and duration untouched. Pausing stores the event's progress in
     * duration, finishing resets it to 0, and playing keeps whatever duration was stored.
     */
    public void applyPlayerEvent(AudioPlayerEvent event) {
        if (event.isAudioPlaying()) {
            setState(8);
        } else if (event.isAudioPaused()) {
            setState(7);
            setDuration(event.getProgress());
        } else if (event.isAudioFinishPlaying()) {
            setState(6);
            setDuration(0);
        }
    }

    private void setDuration(long duration) {
        this.duration = duration;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * kind, size, state, progress, duration and label are not compared, so two attachments that
     * differ only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Attachment that = (Attachment) o;

        if (localPath != null ? !localPath.equals(that.localPath) : that.localPath != null) return false;
        if (remotePath != null ? !remotePath.equals(that.remotePath) : that.remotePath != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (mimeType != null ? !mimeType.equals(that.mimeType) : that.mimeType != null) return false;
        return caption != null ? caption.equals(that.caption) : that.caption == null;

    }

    /**
     * Hashes the same five fields equals compares, folded with the usual 31 multiplier, so equal
     * attachments get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = localPath != null ? localPath.hashCode() : 0;
        result = 31 * result + (remotePath != null ? remotePath.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        return result;
    }

}
