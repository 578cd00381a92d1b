package com.drabenex.pictionary.ui.feed.source;

/**
 * The kind of feed a page shows, chosen by FeedFragment.createFeedSource and handed to its
 * presenter; nothing in this version reads it further.
 */
public class FeedSource {
}
