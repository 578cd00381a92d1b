/*
 * Gson target for one round story's JSON, holding sketch and static image URLs plus nested result,
 * author and card objects, each mapped to its own model when the story is built.
 */
package com.drabenex.pictionary.service.roundFeed;

import com.drabenex.pictionary.j.j.RoundStory;
import com.google.gson.annotations.SerializedName;

public class RoundStoryDto {

    @SerializedName("url")
    private String urlToSketch;
    @SerializedName("static_url")
    private String urlToImage;
    @SerializedName("result")
    private RoundResultDto roundResult;
    @SerializedName("author")
    private RoundAuthorDto roundAuthor;
    @SerializedName("card")
    private RoundCardDto roundCard;

    /**
     * Both ids are supplied by the caller rather than read from the JSON.
     */
    public RoundStory toModel(long id, long roundId) {
        return new RoundStory(id, roundId, urlToSketch, urlToImage, roundResult.toModel(), roundAuthor.toModel(), roundCard.toModel());
    }
}
