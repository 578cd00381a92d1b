/*
 * Value object for a stored drawing: its id, word, language, level and list of DrawingSegment
 * strokes. Writing it through Java serialization also needs the segment list implementation to be
 * serializable.
 */
package com.drabenex.pictionary.drawing2;

import java.io.Serializable;
import java.util.List;

public final class Drawing implements Serializable {

    private final long drawingId;
    private final String word;
    private final String language;
    private final int level;
    private final List<DrawingSegment> segments;

    public Drawing(long drawingId, String word, String language, int level, List<? extends DrawingSegment> segments) {
        this.drawingId = drawingId;
        this.word = word;
        this.language = language;
        this.level = level;
        // The wildcard list is cast unchecked and the same reference is stored, so later changes
        // to the caller's list show through getSegments.
        this.segments = (List<DrawingSegment>)segments;
    }

    public final long getDrawingId() {
        return drawingId;
    }

    public final String getWord() {
        return word;
    }

    public final String getLanguage() {
        return language;
    }

    public final int getLevel() {
        return level;
    }

    public final List<DrawingSegment> getSegments() {
        return segments;
    }
}
