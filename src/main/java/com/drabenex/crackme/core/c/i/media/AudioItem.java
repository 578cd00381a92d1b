/*
 * Audio media item: title, url and type code live in a MediaData object that the MediaItem methods
 * delegate to, while the duration is kept here and never changes after construction. The
 * three-argument constructor starts with an empty title, which the four-argument one then
 * overwrites. getMediaType always returns "audio", and the type checks compare the code stored in
 * MediaData, so setType changes their answers.
 */
package com.drabenex.crackme.core.c.i.media;

public class AudioItem implements MediaItem {

    private MediaData data;

    private long duration;

    public AudioItem(String url, int type, long duration){
        this.data = new MediaData("", url, type);
        this.duration = duration;
    }

    public AudioItem(String title, String url, int type, long duration) {
        this (url, type, duration);
        this.data.setTitle(title);
    }

    /**
     * Builds an item for a local file (the url) with an empty title and type code 3, so isTypeThree is true until setType
     * changes the code.
     */
    public static AudioItem create(String title, long duration) {
        // With create("a.m4a", 900) the result has title "", url "a.m4a", type 3 and duration 900.
        return new AudioItem("", title, 3, duration);
    }

    @Override
    public void setTitle(String title) {
        data.setTitle(title);
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public void setUrl(String url) {
        this.data.setUrl(url);
    }

    @Override
    public String getUrl() {
        return this.data.getUrl();
    }

    @Override
    public void setType(int type) {
        this.data.setType(type);
    }

    /**
     * Not declared in MediaItem, so callers need an AudioItem reference to read the raw code.
     */
    public int getType(){
        return this.data.getType();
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

    public long getDuration() { return this.duration; }

    @Override
    public String getMediaType() {
        return "audio";
    }
}
