/*
 * Builds the body of the finish-match call: one SpeedGuessRoundAnswersDto per round of the
 * finished match, written under rounds.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.annimon.stream.function.Function;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.speedguess.model.SpeedGuessRound;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeedGuessFinishMatchRequest {
    @SerializedName("rounds")
    private List<SpeedGuessRoundAnswersDto> roundAnswers;

    public SpeedGuessFinishMatchRequest(SpeedGuessMatch speedGuessMatch) {
        // Round order is kept, so the server receives the answers in the same order as
        // speedGuessMatch.getRounds().
        roundAnswers = Stream.of(speedGuessMatch.getRounds()).map((Function<SpeedGuessRound, SpeedGuessRoundAnswersDto>) SpeedGuessRoundAnswersDto::new).collect(Collectors.toList());
    }
}
