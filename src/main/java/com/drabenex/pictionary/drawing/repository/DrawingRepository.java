package com.drabenex.pictionary.drawing.repository;

import com.drabenex.pictionary.drawing2.Drawing;

import io.b.b_2;
import io.b.u;

public interface DrawingRepository {

    b_2 saveDrawing(Drawing drawing);

    u<Drawing> getDrawing(long drawing);

    /**
     * Looks up a drawing for the given user, language code and word.
     */
    u<Drawing> getDrawingByWord(long userId, String languageCode, String word);
}
