/*
 * Converts one raw round event from JSON into a MatchEvent, accepting only the GUESSED and MISSED
 * types.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.drabenex.pictionary.game.MatchEvent;
import com.google.gson.annotations.SerializedName;

class SpeedGuessEventDto {
    @SerializedName("type")
    private String type;
    @SerializedName("sketch_id")
    private long sketchId;
    @SerializedName("guessed_time")
    private int guessedTime;
    @SerializedName("time")
    private int timeInSeconds;

    public MatchEvent toModel() {
        if (isValidEvent()) {
            return new MatchEvent(type, sketchId, timeInSeconds, guessedTime);
        } else {
            // Unknown or null types throw; SpeedGuessRoundDto.createEventsFromDto catches this and
            // skips the event.
            throw new IllegalArgumentException("No se reconoce el tipo de evento");
        }
    }

    /**
     * Comparing from the literal makes a null type false rather than throwing, and the match
     * ignores case, so "missed" passes.
     */
    private boolean isValidEvent() {
        return "GUESSED".equalsIgnoreCase(type) ||
                "MISSED".equalsIgnoreCase(type);
    }
}
