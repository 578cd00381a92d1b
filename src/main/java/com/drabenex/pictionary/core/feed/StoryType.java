package com.drabenex.pictionary.core.feed;

/**
 * The "type" field of a story in the feed response.
 */
public enum StoryType {
    ROUND, UNKNOWN;

    public static StoryType fromString(String type) {
        return "ROUND".equalsIgnoreCase(type) ? ROUND : UNKNOWN;
    }
}
