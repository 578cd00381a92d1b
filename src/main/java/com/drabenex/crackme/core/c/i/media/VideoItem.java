/*
 * Video media item combining MediaData delegation for title, url and type code with preview,
 * caption and duration kept in this class, none of which has a setter. getMediaType always returns
 * "video". The type checks read the code held in MediaData, so setType changes their answers while
 * preview, caption and duration stay as constructed.
 */
package com.drabenex.crackme.core.c.i.media;

public class VideoItem implements MediaItem {

    private MediaData data;

    private String preview;
    private String caption;

    private long duration;

    /**
     * Same title, url, caption, preview order as ImageItem with duration last; create("v.mp4",
     * "p", "c", 1200) gives title "", url "v.mp4", caption "c", preview "p", type 3 and duration
     * 1200.
     */
    public VideoItem(String title, String url, String caption, String preview, int type, long duration) {
        this.data = new MediaData(title, url, type);
        this.preview = preview;
        this.caption = caption;
        this.duration = duration;
    }

    @Override
    public void setTitle(String title) {
        this.data.setTitle(title);
    }

    @Override
    public String getTitle() {
        return this.data.getTitle();
    }

    @Override
    public void setUrl(String url) {
        this.data.setUrl(url);
    }

    @Override
    public String getUrl() {
        return this.data.getUrl();
    }

    /**
     * Not declared in MediaItem, so reading the raw code needs a VideoItem reference.
     */
    public int getType(){
        return this.data.getType();
    }

    @Override
    public void setType(int type){
        this.data.setType(type);
    }

    @Override
    public boolean isTypeTwo() {
        return this.data.isTypeTwo();
    }

    @Override
    public boolean isTypeSix() {
        return this.data.isTypeSix();
    }

    @Override
    public boolean isTypeThree() {
        return this.data.isTypeThree();
    }

    @Override
    public boolean isTypeFour() {
        return this.data.isTypeFour();
    }

    public String getCaption() {
        return this.caption;
    }

    public String getPreview() {
        return this.preview;
    }

    /**
     * Set only in the constructor, so it keeps the value create or the caller passed.
     */
    public long getDuration() { return this.duration; }

    @Override
    public String getMediaType() {
        return "video";
    }

    /**
     * Builds an item for a local file (the url) with an empty title and type code 3. It passes caption before preview to match
     * the constructor.
     */
    public static VideoItem create(String title, String preview, String caption, long duration) {
        return new VideoItem("", title, caption, preview,3, duration);
    }
}
