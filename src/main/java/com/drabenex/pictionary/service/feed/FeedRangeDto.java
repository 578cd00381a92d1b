/*
 * Holds the head and tail of the feed_range JSON object and copies them unchanged into a
 * FeedRange; absent keys read as 0.
 */
package com.drabenex.pictionary.service.feed;

import com.drabenex.pictionary.core.feed.FeedRange;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class FeedRangeDto implements ModelMapper<FeedRange> {
    @SerializedName("head")
    private long head;
    @SerializedName("tail")
    private long tail;

    @Override
    public FeedRange toModel() {
        return new FeedRange(head, tail);
    }

}
