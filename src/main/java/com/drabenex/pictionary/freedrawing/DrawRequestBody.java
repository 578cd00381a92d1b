/*
 * Gson request body for posting a free drawing. The field annotations give the JSON keys, and the
 * nested factory builds one from a FreeDrawingInput, wrapping the drawing's canvas size and
 * segments in a SketchDto.
 */
package com.drabenex.pictionary.freedrawing;

import com.google.gson.annotations.SerializedName;

public final class DrawRequestBody {
    public static final DrawRequestFactory FACTORY = new DrawRequestFactory();
    @SerializedName("event_id")
    private final String eventId;
    @SerializedName("language_code")
    private final String languageCode;
    @SerializedName("sketch")
    private final SketchDto sketch;
    @SerializedName("word")
    private final String word;

    public static final class DrawRequestFactory {
        /**
         * Private, so FACTORY is the only instance.
         */
        private DrawRequestFactory() {
        }

        public final DrawRequestBody create(FreeDrawingInput draw) {
            // The language goes out as the enum constant's name; argument order follows the
            // constructor, sketch first.
            return new DrawRequestBody(buildSketch(draw), draw.getWord(), draw.getLanguage().name(), draw.getEventId());
        }

        private final SketchDto buildSketch(FreeDrawingInput draw) {
            // Timeline and game mode are fixed literals; only canvas size and segments come from
            // the drawing.
            return new SketchDto("timeline", draw.getDrawingDto().getCanvasSize(), draw.getDrawingDto().getSegmentDtos(), "FREE_DRAWING");
        }
    }

    public DrawRequestBody(SketchDto sketch, String word, String languageCode, String eventId) {
        this.sketch = sketch;
        this.word = word;
        this.languageCode = languageCode;
        this.eventId = eventId;
    }
}
