/*
 * Turns a deserialized feed response into a Feed model by mapping each StoryDto in turn and
 * keeping the rest when one fails. Failed stories are logged and dropped. The range is mapped
 * separately and falls back to 0..0 if its mapping rejects the values.
 */
package com.drabenex.pictionary.service.feed;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.core.feed.FeedRange;
import com.drabenex.pictionary.core.feed.Story;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedDto implements ModelMapper<Feed> {
    @SerializedName("feed_range")
    private FeedRangeDto range;
    @SerializedName("feeds")
    private List<StoryDto> storyDtoList;

    @Override
    public Feed toModel() {
        ArrayList<Story> stories = new ArrayList<>();
        for (StoryDto storyDto : storyDtoList) {
            try {
                stories.add(storyDto.toModel());
            } catch (StoryDto.UnsupportedStoryTypeException e) {
                Logger.error("FeedDto", "Tipo de historia no soportada", e);
            } catch (Exception e) {
                Logger.error("FeedDto", "Error al crear Story: " + e.getMessage());
            }
        }

        return new Feed(mapRange(), stories);
    }

    private FeedRange mapRange() {
        FeedRange feedRange;
        try {
            feedRange = range.toModel();
        } catch (IllegalArgumentException ignore) {
            feedRange = new FeedRange(0, 0);
        }
        return feedRange;
    }
}
