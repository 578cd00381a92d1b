/*
 * Gson target for a round's guessed and skipped counts, copied as-is into a RoundResult; missing
 * keys read as 0.
 */
package com.drabenex.pictionary.service.feed;

import com.drabenex.pictionary.core.feed.RoundResult;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class RoundResultDto implements ModelMapper<RoundResult> {

    @SerializedName("guessed")
    private int guessed;
    @SerializedName("skipped")
    private int skipped;

    @Override
    public RoundResult toModel() {
        return new RoundResult(guessed, skipped);
    }
}
