/*
 * Holds a title, url and int type code, with setters for all three, and answers each type check by
 * comparing the code with 2, 3, 4 or 6; the item classes delegate to it.
 */
package com.drabenex.crackme.core.c.i.media;

/**
 * Shared state and behaviour of the media messages.
 */
class MediaData {

    private String title;
    private String url;
    private int type;

    /**
     * Creates a new Media message.
     */
    MediaData(String title, String url, int type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    String getTitle() {
        return title;
    }

    String getUrl() {
        return url;
    }

    void setTitle(String title) {
        this.title = title;
    }

    /**
     * The parameter named id is stored as the url.
     */
    void setUrl(String id) {
        this.url = id;
    }

    public int getType() {
        return type;
    }

    void setType(int type) {
        this.type = type;
    }

    /**
     * Package-private, unlike the other checks; each test is an exact match, so a code such as 5
     * makes all four false.
     */
    boolean isTypeTwo() {
        return type == 2;
    }

    public boolean isTypeSix() {
        return type == 6;
    }

    public boolean isTypeThree() {
        return type == 3;
    }

    public boolean isTypeFour() {
        return type == 4;
    }

}
