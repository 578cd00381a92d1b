package com.drabenex.pictionary.data.speedguess.dto;

import com.c.a.a.e_2;
import com.c.a.b_2;
import com.c.a.g_2;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.drawing2.Drawing;
import com.drabenex.pictionary.speedguess.model.MatchDrawings;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.speedguess.model.SpeedGuessRound;
import com.drabenex.pictionary.powerups.PowerUpSet;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeedGuessCreateMatchResponse {

    @SerializedName("id")
    private long id;
    @SerializedName("opponent")
    private OpponentDto opponentDto;
    @SerializedName("rounds")
    private List<SpeedGuessRoundDto> rounds;
    @SerializedName("power_ups")
    private SpeedGuessPowerUpPanelDto powerUpsPanel;

    /**
     * The opponent is converted unconditionally. A missing power_ups object is replaced with
     * PowerUpSet.create().
     */
    public MatchDrawings toModel() {
        SpeedGuessMatch speedGuessMatch = new SpeedGuessMatch(id, opponentDto.toModel(), createRoundsFromDto(), createPowerUpPanel(powerUpsPanel));

        List<Drawing> drawings = createDrawingListFromDto();

        return new MatchDrawings(speedGuessMatch, drawings);
    }

    /**
     * Flattens every step of every round into one list, giving one Drawing per step. It uses
     * DrawingDto.toModel, while steps themselves use toBoundedModel.
     */
    private List<Drawing> createDrawingListFromDto() {
        return g_2.a(rounds).b(new e_2<SpeedGuessRoundDto, g_2<SpeedGuessRoundStepDto>>() {
            @Override
            public g_2<SpeedGuessRoundStepDto> apply(SpeedGuessRoundDto speedGuessRoundDto) {
                return g_2.a(speedGuessRoundDto.getStepsDto());
            }
        }).a((e_2<SpeedGuessRoundStepDto, Drawing>) dto -> dto.getDrawingDto().toModel()).a(b_2.a());
    }

    private List<SpeedGuessRound> createRoundsFromDto() {
        return g_2.a(rounds)
                .a((e_2<SpeedGuessRoundDto, SpeedGuessRound>) SpeedGuessRoundDto::toModel).a(b_2.a());
    }

    private PowerUpSet createPowerUpPanel(SpeedGuessPowerUpPanelDto powerUpsPanel) {
        if (powerUpsPanel == null) {
            return PowerUpSet.create();
        } else {
            return powerUpsPanel.toModel();
        }
    }
}
