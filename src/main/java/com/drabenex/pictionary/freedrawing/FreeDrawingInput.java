/*
 * Immutable bundle of what one free-drawing submission needs. FreeDrawingPresenter builds it from
 * the canvas, word, resolved language and event id, and DrawRequestBody's factory reads it back to
 * build the request. Values are stored as given, with no null checks.
 */
package com.drabenex.pictionary.freedrawing;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.data.game.DrawingDto;

public final class FreeDrawingInput {
    private final DrawingDto drawingDto;
    private final String eventId;
    private final Language language;
    private final String word;

    public FreeDrawingInput(DrawingDto drawingDto, String word, Language language, String eventId) {
        this.drawingDto = drawingDto;
        this.word = word;
        this.language = language;
        this.eventId = eventId;
    }

    public final DrawingDto getDrawingDto() {
        return this.drawingDto;
    }

    public final String getWord() {
        return this.word;
    }

    public final Language getLanguage() {
        return this.language;
    }

    public final String getEventId() {
        return this.eventId;
    }
}
