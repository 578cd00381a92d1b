package com.drabenex.pictionary.data.speedguess.dto;

import com.c.a.a.e_2;
import com.c.a.b_2;
import com.c.a.g_2;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.speedguess.model.SpeedGuessRound;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeedGuessFinishMatchRequest {
    @SerializedName("rounds")
    private List<SpeedGuessRoundAnswersDto> roundAnswers;

    /**
     * Produces one answers entry per round of the match, built by SpeedGuessRoundAnswersDto.
     */
    public SpeedGuessFinishMatchRequest(SpeedGuessMatch speedGuessMatch) {
        roundAnswers = g_2.a(speedGuessMatch.getRounds()).a((e_2<SpeedGuessRound, SpeedGuessRoundAnswersDto>) SpeedGuessRoundAnswersDto::new).a(b_2.a());
    }
}
