/*
 * Shared mapper from DrawingDto to Drawing, used through its toModel method reference when a
 * drawing response is mapped.
 */
package com.drabenex.pictionary.data.drawing.repository;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.drawing2.Drawing;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class DrawingDtoMapper<T, R> implements Function<T, R> {

    static final DrawingDtoMapper instance = new DrawingDtoMapper();

    @Override
    public Object apply(Object o) {
        // The raw apply casts its argument, so any input other than a DrawingDto throws
        // ClassCastException.
        return toModel((DrawingDto) o);
    }

    public final Drawing toModel(DrawingDto it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

        return it.toModel();
    }
}
