/*
 * Holds one step of a round, namely the card, the sketch, time limits in seconds and a character
 * list, and converts them into a SpeedGuessStep.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.speedguess.model.SpeedGuessStep;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class SpeedGuessRoundStepDto {
    @SerializedName("card")
    private CardDto cardDto;

    @SerializedName("sketch")
    private DrawingDto drawingDto;

    @SerializedName("max_guessing_time")
    private int maxGuessingTimeSeconds;

    @SerializedName("characters")
    private List<String> characters;

    @SerializedName("max_drawing_time")
    private int maxDrawingTimeSeconds;

    public SpeedGuessStep toModel() {
        // cardDto and drawingDto must both be non-null; the step uses toBoundedModel for the
        // sketch, while the drawing list in the create-match response uses toModel.
        return new SpeedGuessStep(cardDto.toModel(), drawingDto.toBoundedModel(), maxGuessingTimeSeconds, maxDrawingTimeSeconds, characters);
    }

    public DrawingDto getDrawingDto() {
        return drawingDto;
    }
}
