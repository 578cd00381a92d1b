/*
 * Gson target for one feed entry: an id, a creation time in millis, a type string and its raw data
 * object. toModel builds a story only for the ROUND type, handing the raw JSON to StoryBuilder.
 * Every other type throws UnsupportedStoryTypeException, which FeedDto catches and logs.
 */
package com.drabenex.pictionary.service.feed;

import com.drabenex.pictionary.core.feed.StoryBuilder;
import com.drabenex.pictionary.core.feed.Story;
import com.drabenex.pictionary.core.feed.StoryType;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class StoryDto implements ModelMapper<Story> {

    @SerializedName("id")
    private long id;
    @SerializedName("creation_date_in_millis")
    private long date;
    @SerializedName("type")
    private String type;
    @SerializedName("data")
    private JsonObject contentJson;

    @Override
    public Story toModel() {
        StoryType storyType = StoryType.fromString(type);
        // A null result from fromString would make this switch throw NullPointerException, which
        // FeedDto's general catch logs.
        switch (storyType) {
            case ROUND:
                return new StoryBuilder(id, date, contentJson).build();
            default:
                throw new UnsupportedStoryTypeException(type);
        }
    }

    /**
     * Being a non-static inner class, it can only be created through a StoryDto instance;
     * getMessage reports the rejected type string.
     */
    public class UnsupportedStoryTypeException extends RuntimeException {

        private String storyType;

        public UnsupportedStoryTypeException(String storyType) {
            this.storyType = storyType;
        }

        @Override
        public String getMessage() {
            return "Tipo de historia no soportado " + storyType;
        }
    }
}
