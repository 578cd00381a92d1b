package com.drabenex.pictionary.ui.feed.selector.adapter;

/**
 * A page of the feed tab: the feed of everyone, or the player's own gallery.
 */
public class FeedSelectorItem {

    private final boolean gallery;

    public FeedSelectorItem(boolean gallery) {
        this.gallery = gallery;
    }

    public boolean isGallery() {
        return gallery;
    }
}
