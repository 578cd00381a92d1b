/*
 * Contract shared by audio, image and video items: title, url, settable type code, media-type
 * label and four code checks.
 */
package com.drabenex.crackme.core.c.i.media;

public interface MediaItem  {

    void setTitle(String title);

    String getTitle();

    void setUrl(String url);

    String getUrl();

    void setType(int type);

    String getMediaType();
    boolean isTypeTwo();
    boolean isTypeSix();
    boolean isTypeThree();
    boolean isTypeFour();

}
