/*
 * Gson target for the data of a round story, combining the nested result, author and card DTOs
 * with the sketch and static image URLs into a FeedStory.
 */
package com.drabenex.pictionary.service.feed;

import com.drabenex.pictionary.core.feed.FeedStory;
import com.google.gson.annotations.SerializedName;

public class RoundStoryDto {

    @SerializedName("result")
    private RoundResultDto roundResult;
    @SerializedName("author")
    private RoundAuthorDto roundAuthor;
    @SerializedName("card")
    private RoundCardDto roundCard;
    @SerializedName("url")
    private String urlToSketch;
    @SerializedName("static_url")
    private String urlToImage;

    public FeedStory toModel(long authorId, long date) {
        // authorId and date are supplied by the caller rather than read from this JSON.
        return new FeedStory(authorId, date, urlToSketch, urlToImage, roundResult.toModel(), roundAuthor.toModel(), roundCard.toModel());
    }

}
