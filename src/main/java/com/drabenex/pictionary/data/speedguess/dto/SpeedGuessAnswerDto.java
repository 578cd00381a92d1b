/*
 * Builds one answer entry for the finish-match request, either from the player's own step state or
 * from an opponent's match event; Gson writes its fields under the snake_case names shown.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.drabenex.pictionary.game.MatchEvent;
import com.drabenex.pictionary.speedguess.model.RoundCounter;
import com.google.gson.annotations.SerializedName;

class SpeedGuessAnswerDto {
    @SerializedName("time")
    private long time;
    @SerializedName("sketch_id")
    private long sketchId;
    @SerializedName("guessed")
    private boolean guessed;
    @SerializedName("fast_forward")
    private Integer fastForward;
    @SerializedName("bombs")
    private Integer bombs;

    public SpeedGuessAnswerDto(RoundCounter primaryState) {
        this.sketchId = primaryState.getId();
        this.guessed = primaryState.isActive();
        this.time = primaryState.getLimit();

        int hits = primaryState.getHits();
        // Zero becomes null, so Gson's default null handling drops the count from the JSON; hits
        // of 3 are written as fast_forward 3.
        fastForward = hits == 0 ? null : hits;

        int misses = primaryState.getMisses();
        bombs = misses == 0 ? null : misses;
    }

    /**
     * Answers built from events leave both power-up counts null.
     */
    public SpeedGuessAnswerDto(MatchEvent event) {
        this.sketchId = event.getTimestamp();
        this.guessed = event.isGuessed();
        this.time = event.getScore();
    }
}
