/*
 * Serializable pointer to a drawing that holds its id, word and level; only the id is exposed by a
 * getter.
 */
package com.drabenex.pictionary.drawing2;

import java.io.Serializable;

public final class DrawingReference implements Serializable {
    private final long drawingId;
    private final String word;
    private final int level;

    public DrawingReference(long drawingId, String word, int level) {
        this.drawingId = drawingId;
        this.word = word;
        this.level = level;
    }

    public final long getDrawingId() {
        return drawingId;
    }
}
