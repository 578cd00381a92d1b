/*
 * Image media item that keeps title, url and type code in a MediaData it delegates to, and holds
 * preview and caption itself, both fixed at construction with no setters. getMediaType always
 * returns "image". Type checks such as isTypeThree compare the code held in MediaData, so setType
 * changes their answers.
 */
package com.drabenex.crackme.core.c.i.media;

public class ImageItem implements MediaItem {

    private MediaData data;

    private String preview;
    private String caption;

    /**
     * Parameter order is title, url, caption, preview; create depends on it, so create("a.jpg",
     * "p", "c") stores url "a.jpg", caption "c" and preview "p".
     */
    public ImageItem(String title, String url, String caption, String preview, int type) {
        this.data = new MediaData(title, url, type);
        this.preview = preview;
        this.caption = caption;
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

    public String getPreview() {
        return this.preview;
    }

    public String getCaption() {
        return this.caption;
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

    @Override
    public String getMediaType() {
        return "image";
    }

    /**
     * Not declared in MediaItem, so reading the raw code needs an ImageItem reference.
     */
    public int getType(){
        return this.data.getType();
    }

    @Override
    public void setType(int type) {
        this.data.setType(type);
    }

    /**
     * Builds an item for a local file (the url) with an empty title and type code 3. It reorders preview and caption to fit the
     * constructor.
     */
    public static ImageItem create(String title, String preview, String caption) {
        return new ImageItem("", title, caption, preview, 3);
    }
}
