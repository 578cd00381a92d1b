/*
 * Gson-mapped holder for a round's "guessed" and "skipped" counts, turned into a RoundResult model
 * by toModel.
 */
package com.drabenex.pictionary.service.roundFeed;

import com.drabenex.pictionary.j.j.RoundResult;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class RoundResultDto
    implements ModelMapper<RoundResult> {

    @SerializedName("guessed")
    private int guessed;
    @SerializedName("skipped")
    private int skipped;

    @Override
    public RoundResult toModel() {
        return new RoundResult(guessed, skipped);
    }
}
