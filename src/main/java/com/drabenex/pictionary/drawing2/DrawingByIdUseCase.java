/*
 * Passes a drawing id straight to DrawingRepository.getDrawing and returns its Single unchanged.
 * Unlike FindDrawingByWordUseCase, it makes no login check.
 */
package com.drabenex.pictionary.drawing2;

import com.drabenex.pictionary.drawing.repository.DrawingRepository;

import io.reactivex.Single;

public final class DrawingByIdUseCase {

    private final DrawingRepository drawingRepository;

    public DrawingByIdUseCase(DrawingRepository drawingRepository) {
        this.drawingRepository = drawingRepository;
    }

    public final Single<Drawing> getDrawing(long drawingId) {
        return drawingRepository.getDrawing(drawingId);
    }
}
