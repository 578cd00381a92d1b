package com.drabenex.pictionary.data.drawing;

import com.drabenex.pictionary.data.game.DrawingDto;

import i.c.f_2;
import i.c.t;

import io.b.u;

public interface DrawingService {

    /**
     * language and word are sent under exactly these names.
     */
    @f_2(a = "sketch/forword")
    u<DrawingDto> findDrawing(@t(a = "language") String language, @t(a = "word") String word);
}
