package com.drabenex.pictionary.ui.feed;

import com.drabenex.pictionary.core.feed.Story;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the feed list: a story, or the loading, error or empty row.
 */
public class FeedItem {

    static final int STORY = 0;
    static final int LOADING = 1;
    static final int ERROR = 2;
    static final int EMPTY = 3;

    private final int viewType;
    private final Story content;

    private FeedItem(int viewType, Story content) {
        this.viewType = viewType;
        this.content = content;
    }

    public static FeedItem loading() {
        return new FeedItem(LOADING, null);
    }

    public static FeedItem error() {
        return new FeedItem(ERROR, null);
    }

    public static FeedItem empty() {
        return new FeedItem(EMPTY, null);
    }

    public static List<FeedItem> fromStories(List<Story> stories) {
        List<FeedItem> items = new ArrayList<>();
        for (Story story : stories) {
            items.add(new FeedItem(STORY, story));
        }
        return items;
    }

    int getViewType() {
        return viewType;
    }

    public Story getContent() {
        return content;
    }
}
