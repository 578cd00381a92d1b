package com.drabenex.pictionary.data.speedguess.dto;

import com.c.a.a.e_2;
import com.c.a.b_2;
import com.c.a.g_2;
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

    /**
     * An event whose conversion throws is skipped, not allowed to fail the whole round. For
     * example, an unknown type is dropped.
     */
    private List<MatchEvent> createEventsFromDto() {
        return g_2.a(events).b(new e_2<SpeedGuessEventDto, g_2<MatchEvent>>() {
            @Override
            public g_2<MatchEvent> apply(SpeedGuessEventDto speedGuessEventDto) {
                try {
                    return g_2.a(speedGuessEventDto.toModel());
                } catch (Exception t) {
                    return g_2.a();
                }
            }
        }).a(b_2.a());
    }

    private List<SpeedGuessStep> createStepsFromDto() {
        return g_2.a(steps)
                .a((e_2<SpeedGuessRoundStepDto, SpeedGuessStep>) SpeedGuessRoundStepDto::toModel).a(b_2.a());
    }

    /**
     * Returns the raw step DTOs so SpeedGuessCreateMatchResponse can pull their drawings.
     */
    public List<SpeedGuessRoundStepDto> getStepsDto() {
        return steps;
    }
}
