package com.drabenex.pictionary.data.drawing.repository;

import com.drabenex.pictionary.data.drawing.DrawingService;
import com.drabenex.pictionary.drawing2.Drawing;
import com.drabenex.pictionary.drawing.repository.DrawingRepository;

import f.c.b.j_2;
import f.h_2;

import io.b.b_2;
import io.b.u;

/**
 * Reads drawings through DrawingService.
 */
public final class DrawingRepositoryImpl implements DrawingRepository {

    private final DrawingService apiService;

    public DrawingRepositoryImpl(DrawingService apiService) {
        j_2.b(apiService, "apiService");

        this.apiService = apiService;
    }

    @Override
    public b_2 saveDrawing(Drawing drawing) {
        j_2.b(drawing, "drawing");

        throw new UnsupportedOperationException();
    }

    @Override
    public u<Drawing> getDrawing(long drawingId) {
        throw new h_2(null, 1, null);
    }

    @Override
    public u<Drawing> getDrawingByWord(long drawingId, String language, String word) {
        j_2.b(language, "language");
        j_2.b(word, "word");

        // The lookup goes only by language and word; each result is mapped through
        // DrawingDtoMapper.
        return apiService.findDrawing(language, word).d(DrawingDtoMapper.instance::toModel);
    }
}
