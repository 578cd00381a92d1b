package com.drabenex.pictionary.dependencies;

/**
 * Supplies the signed-in player's id to the feed (PictionaryApplication.getFeedStringProvider).
 */
public interface FeedStringProvider {

    Long provide();
}
