package com.drabenex.pictionary.data.drawing.repository;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.drawing2.Drawing;

import f.c.b.j_2;

import io.b.d.g_2;

/**
 * Stateless shared mapper from DrawingDto to Drawing.
 */
final class DrawingDtoMapper<T, R> implements g_2<T, R> {

    static final DrawingDtoMapper instance = new DrawingDtoMapper();

    @Override
    public Object apply(Object o) {
        // Casts blindly; other input throws ClassCastException.
        return toModel((DrawingDto) o);
    }

    public final Drawing toModel(DrawingDto it) {
        j_2.b(it, "it");

        return it.toModel();
    }
}
