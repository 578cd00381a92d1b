/*
 * Maps the create-match response into MatchDrawings: a SpeedGuessMatch built from the id,
 * opponent, rounds and power-up panel, plus a flat list of every step's sketch. Rounds are read
 * twice, once to build round models and once to pull the drawings out, so both lists follow the
 * same round-then-step order.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.annimon.stream.function.Function;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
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

    public MatchDrawings toModel() {
        // opponentDto and rounds must be present here, but a missing power_ups object is tolerated
        // and falls back to a default set.
        SpeedGuessMatch speedGuessMatch = new SpeedGuessMatch(id, opponentDto.toModel(), createRoundsFromDto(), createPowerUpPanel(powerUpsPanel));

        List<Drawing> drawings = createDrawingListFromDto();

        return new MatchDrawings(speedGuessMatch, drawings);
    }

    private List<Drawing> createDrawingListFromDto() {
        // Flattens rounds into their steps, so two rounds of three steps yield six drawings, in
        // round order and then step order.
        return Stream.of(rounds).flatMap(new Function<SpeedGuessRoundDto, Stream<SpeedGuessRoundStepDto>>() {
            @Override
            public Stream<SpeedGuessRoundStepDto> apply(SpeedGuessRoundDto speedGuessRoundDto) {
                return Stream.of(speedGuessRoundDto.getStepsDto());
            }
        }).map((Function<SpeedGuessRoundStepDto, Drawing>) dto -> dto.getDrawingDto().toModel()).collect(Collectors.toList());
    }

    private List<SpeedGuessRound> createRoundsFromDto() {
        return Stream.of(rounds)
                .map((Function<SpeedGuessRoundDto, SpeedGuessRound>) SpeedGuessRoundDto::toModel).collect(Collectors.toList());
    }

    /**
     * A null panel gives PowerUpSet.create() rather than a null model.
     */
    private PowerUpSet createPowerUpPanel(SpeedGuessPowerUpPanelDto powerUpsPanel) {
        if (powerUpsPanel == null) {
            return PowerUpSet.create();
        } else {
            return powerUpsPanel.toModel();
        }
    }
}
