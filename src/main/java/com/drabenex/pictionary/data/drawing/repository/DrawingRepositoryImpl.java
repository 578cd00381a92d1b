/*
 * Implements DrawingRepository on top of DrawingService: a drawing is looked up over the API by
 * language and word, and the returned DrawingDto is converted through DrawingDtoMapper.
 */
package com.drabenex.pictionary.data.drawing.repository;

import com.drabenex.pictionary.data.drawing.DrawingService;
import com.drabenex.pictionary.drawing2.Drawing;
import com.drabenex.pictionary.drawing.repository.DrawingRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class DrawingRepositoryImpl implements DrawingRepository {

    private final DrawingService apiService;

    public DrawingRepositoryImpl(DrawingService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");

        this.apiService = apiService;
    }

    @Override
    public Completable saveDrawing(Drawing drawing) {
        Intrinsics.checkParameterIsNotNull(drawing, "drawing");

        throw new UnsupportedOperationException();
    }

    @Override
    public Single<Drawing> getDrawing(long drawingId) {
        throw new NotImplementedError();
    }

    @Override
    public Single<Drawing> getDrawingByWord(long drawingId, String language, String word) {
        // A null language or word fails here, before any request is built.
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(word, "word");

        // No request is sent until the Single is subscribed; API and mapping errors reach the
        // subscriber unchanged, with no retry or fallback.
        return apiService.findDrawing(language, word).map(DrawingDtoMapper.instance::toModel);
    }
}
