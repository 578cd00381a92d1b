package com.drabenex.pictionary.core.feed.config;

/**
 * Feed preferences shared by the source factory and the story fetcher; nothing in this version reads one.
 */
public class FeedPreferences {
}
