/*
 * Maps one round from JSON into a SpeedGuessRound of steps and events, and exposes the raw steps
 * so the create-match response can pull out their drawings.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.annimon.stream.function.Function;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.game.MatchEvent;
import com.drabenex.pictionary.speedguess.model.SpeedGuessRound;
import com.drabenex.pictionary.speedguess.model.SpeedGuessStep;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class SpeedGuessRoundDto {
    @SerializedName("id")
    private long id;
    @SerializedName("steps")
    private List<SpeedGuessRoundStepDto> steps;
    @SerializedName("events")
    private List<SpeedGuessEventDto> events;

    public SpeedGuessRound toModel() {
        List<SpeedGuessStep> steps = createStepsFromDto();
        List<MatchEvent> events = createEventsFromDto();
        return new SpeedGuessRound(id, steps, events);
    }

    private List<MatchEvent> createEventsFromDto() {
        // Each event maps to a one-element stream, or to an empty one when toModel throws, so an
        // unrecognised event type is dropped while the rest of the round still loads; events
        // GUESSED, BONUS and MISSED yield two MatchEvents.
        return Stream.of(events).flatMap(new Function<SpeedGuessEventDto, Stream<MatchEvent>>() {
            @Override
            public Stream<MatchEvent> apply(SpeedGuessEventDto speedGuessEventDto) {
                try {
                    return Stream.of(speedGuessEventDto.toModel());
                } catch (Exception t) {
                    return Stream.empty();
                }
            }
        }).collect(Collectors.toList());
    }

    private List<SpeedGuessStep> createStepsFromDto() {
        // Unlike events, a step whose conversion throws is not caught, and the error fails the
        // whole round.
        return Stream.of(steps)
                .map((Function<SpeedGuessRoundStepDto, SpeedGuessStep>) SpeedGuessRoundStepDto::toModel).collect(Collectors.toList());
    }

    public List<SpeedGuessRoundStepDto> getStepsDto() {
        return steps;
    }
}
