package com.drabenex.pictionary.data.speedguess.dto;

import com.c.a.b_2;
import com.c.a.g_2;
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

    /**
     * The player's answers come from every step, while the opponent's come only from missed
     * events.
     */
    public SpeedGuessRoundAnswersDto(SpeedGuessRound round) {
        roundId = round.getId();
        this.myAnswers = createMyAnswers(round);
        this.opponentAnswers = createOpponentAnswers(round);
    }

    private List<SpeedGuessAnswerDto> createMyAnswers(SpeedGuessRound round) {
        // Yields one answer per step, taken from the step's primary state.
        return g_2.a(round.getSteps()).a((com.c.a.a.e_2<SpeedGuessStep, SpeedGuessAnswerDto>) step -> new SpeedGuessAnswerDto(step.getPrimaryState())).a(b_2.a());
    }

    private List<SpeedGuessAnswerDto> createOpponentAnswers(SpeedGuessRound round) {
        // Only events with isMissed true are sent. Guessed events are left out of
        // opponent_results.
        return g_2.a(round.getEvents())
                .a((com.c.a.a.g_2<MatchEvent>) MatchEvent::isMissed)
                .a((com.c.a.a.e_2<MatchEvent, SpeedGuessAnswerDto>) SpeedGuessAnswerDto::new)
                .a(b_2.a());
    }
}
