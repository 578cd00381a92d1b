package com.drabenex.pictionary.core.feed;

/**
 * A feed entry; its type tells the list how to show it (1 is a drawn round, see FeedStory).
 */
public interface Story {

    int getType();
}
