/*
 * Gson shape of the sketch inside a draw request: canvas size, game mode, segment list and
 * timeline, under snake_case keys. DrawRequestBody's factory builds it.
 */
package com.drabenex.pictionary.freedrawing;

import com.drabenex.pictionary.data.game.SegmentDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SketchDto {
    @SerializedName("canvas_size")
    private final int canvasSize;
    @SerializedName("game_mode")
    private final String gameMode;
    @SerializedName("segments")
    private final List<SegmentDto> segments;
    @SerializedName("timeline")
    private final String timeline;

    public SketchDto(String timeline, int canvasSize, List<? extends SegmentDto> segmentDtos, String gameMode) {
        this.timeline = timeline;
        this.canvasSize = canvasSize;
        // The list is kept as passed, not copied.
        this.segments = (List) segmentDtos;
        this.gameMode = gameMode;
    }
}
