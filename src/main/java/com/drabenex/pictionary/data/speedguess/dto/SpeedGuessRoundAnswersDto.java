/*
 * Packs one round's answers for the finish request: the player's results come from each step's
 * primary state, and the opponent's come from the round's events.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.game.MatchEvent;
import com.drabenex.pictionary.speedguess.model.SpeedGuessRound;
import com.drabenex.pictionary.speedguess.model.SpeedGuessStep;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class SpeedGuessRoundAnswersDto {
    @SerializedName("id")
    private long roundId;
    @SerializedName("user_results")
    private List<SpeedGuessAnswerDto> myAnswers;
    @SerializedName("opponent_results")
    private List<SpeedGuessAnswerDto> opponentAnswers;

    public SpeedGuessRoundAnswersDto(SpeedGuessRound round) {
        roundId = round.getId();
        this.myAnswers = createMyAnswers(round);
        this.opponentAnswers = createOpponentAnswers(round);
    }

    private List<SpeedGuessAnswerDto> createMyAnswers(SpeedGuessRound round) {
        // Makes one answer per step in step order, so a round of four steps always sends four user
        // results.
        return Stream.of(round.getSteps()).map((com.annimon.stream.function.Function<SpeedGuessStep, SpeedGuessAnswerDto>) step -> new SpeedGuessAnswerDto(step.getPrimaryState())).collect(Collectors.toList());
    }

    private List<SpeedGuessAnswerDto> createOpponentAnswers(SpeedGuessRound round) {
        // Only events for which isMissed is true are sent and the rest are left out, so the
        // opponent list can be shorter than the event list or empty.
        return Stream.of(round.getEvents())
                .filter((com.annimon.stream.function.Predicate<MatchEvent>) MatchEvent::isMissed)
                .map((com.annimon.stream.function.Function<MatchEvent, SpeedGuessAnswerDto>) SpeedGuessAnswerDto::new)
                .collect(Collectors.toList());
    }
}
