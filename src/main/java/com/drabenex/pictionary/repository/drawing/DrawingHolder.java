/*
 * Holds one drawing and its id; the drawing can be read or replaced.
 */
package com.drabenex.pictionary.repository.drawing;

import com.drabenex.pictionary.data.game.DrawingDto;

public interface DrawingHolder {
    void setDrawing(DrawingDto drawing);

    Long getId();

    DrawingDto getDrawing();
}
