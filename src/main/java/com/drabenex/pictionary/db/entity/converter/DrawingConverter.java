/*
 * Maps drawings between the stored row and the game's transfer object. The id, sketch URL and
 * canvas size are copied across directly. The segment list is turned into a string for storage and
 * parsed back on reading, both through the SegmentJsonConverter given at construction.
 */
package com.drabenex.pictionary.db.entity.converter;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.db.entity.DrawingEntity;
import com.drabenex.pictionary.json.SegmentJsonConverter;

public class DrawingConverter {

    /**
     * Must be set before any conversion, because both directions call it.
     */
    private SegmentJsonConverter segmentsConverter;

    public DrawingConverter(SegmentJsonConverter segmentsConverter) {
        this.segmentsConverter = segmentsConverter;
    }

    public DrawingDto toDto(DrawingEntity entity) {
        DrawingDto dto = new DrawingDto();
        dto.setId(entity.getId());
        dto.setCanvasSize(entity.getCanvasSize());
        dto.setSketchUrl(entity.getSketchUrl());
        fillSegments(entity, dto);
        return dto;
    }

    public DrawingEntity toEntity(DrawingDto dto) {
        DrawingEntity entity = new DrawingEntity();
        entity.setId(dto.getId());
        entity.setSketchUrl(dto.getSketchUrl());
        entity.setCanvasSize(dto.getCanvasSize());
        // Segments are the only field that needs converting; the other fields fit the row as they
        // are.
        entity.setSegments(segmentsConverter.serializeSegments(dto.getSegmentDtos()));
        return entity;
    }

    /**
     * Replaces any segment list already on the DTO with the one parsed from the row's string.
     */
    private void fillSegments(DrawingEntity entity, DrawingDto dto) {
        String segments = entity.getSegments();
        dto.setSegmentDtos(segmentsConverter.parseSegments(segments));
    }

}
