/*
 * Carries a drawing between JSON and the Drawing model. Gson fills the fields through the
 * no-argument constructor, the Drawing constructor builds an instance from a model, and toModel or
 * toBoundedModel convert back. Segments are converted one by one through SegmentDto in list order.
 * Serializable lets an instance go through Java serialization, which needs SegmentDto to be
 * Serializable as well.
 */
package com.drabenex.pictionary.data.game;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.drawing2.Drawing;
import com.drabenex.pictionary.drawing2.DrawingReference;
import com.drabenex.pictionary.drawing2.DrawingSegment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DrawingDto implements Serializable {

    public static final String TAG = "DRAWING";

    @SerializedName("canvas_size")
    private int canvasSize;

    @SerializedName("segments")
    private List<SegmentDto> segmentDtos;

    @SerializedName("sketch_id")
    private Long sketchId;

    @SerializedName("sketch_url")
    private String sketchUrl;

    @SerializedName("timeline")
    private String timeline;

    @SerializedName("game_mode")
    private String gameMode;

    public DrawingDto() {
    }

    public DrawingDto(Drawing drawing) {
        this.sketchId = drawing.getDrawingId();
        this.sketchUrl = drawing.getWord();
        this.timeline = drawing.getLanguage();
        this.canvasSize = drawing.getLevel();
        // Each model segment becomes a SegmentDto through that class's converting constructor, and
        // the results are collected into a new list.
        this.segmentDtos = Stream.of(drawing.getSegments())
            .map((Function<DrawingSegment, SegmentDto>) SegmentDto::new)
            .collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * True for any non-null list, even an empty one; isEmpty, by contrast, is true for both null
     * and an empty list.
     */
    public boolean hasSegments() {
        return this.segmentDtos != null;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public int getCanvasSize() {
        return canvasSize;
    }

    public void setCanvasSize(int canvasSize) {
        this.canvasSize = canvasSize;
    }

    public List<SegmentDto> getSegmentDtos() {
        return segmentDtos;
    }

    public void setSegmentDtos(List<SegmentDto> segmentDtos) {
        this.segmentDtos = segmentDtos;
    }

    public Long getId() {
        return sketchId;
    }

    public String getSketchUrl() {
        return sketchUrl;
    }

    public void setId(Long sketchId) {
        this.sketchId = sketchId;
    }

    public void setSketchUrl(String sketchUrl) {
        this.sketchUrl = sketchUrl;
    }

    /**
     * For example, null gives true, [] gives true, and a list with one segment gives false.
     */
    public boolean isEmpty() {
        return segmentDtos == null || segmentDtos.size() == 0;
    }

    /**
     * Needs segmentDtos to be set; each SegmentDto.toModel result keeps its place from the JSON
     * list.
     */
    public Drawing toModel() {
        List<DrawingSegment> segments = Stream.of(segmentDtos)
            .map((Function<SegmentDto, DrawingSegment>) SegmentDto::toModel)
            .collect(com.annimon.stream.Collectors.toList());

        return new Drawing(sketchId, sketchUrl, timeline, canvasSize, segments);
    }

    /**
     * Builds a reference from the id, timeline and canvas size only, so it works without segments.
     */
    public DrawingReference toBoundedModel() {
        return new DrawingReference(sketchId, timeline, canvasSize);
    }

    public void setGameMode(String gameMode) {
        this.gameMode = gameMode;
    }
}
