package com.drabenex.pictionary.core.feed;

import com.drabenex.pictionary.service.feed.RoundStoryDto;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Builds a round story from the "data" object of a feed entry.
 */
public class StoryBuilder {

    private final long id;
    private final long date;
    private final JsonObject content;

    public StoryBuilder(long id, long date, JsonObject content) {
        this.id = id;
        this.date = date;
        this.content = content;
    }

    public Story build() {
        return new Gson().fromJson(content, RoundStoryDto.class).toModel(id, date);
    }
}
