/*
 * Turns stroke names into Stroke constants: getStrokeList asks getStroke for each name and keeps
 * the recognised ones.
 */
package com.drabenex.pictionary.model.drabenex.stroke;

import com.drabenex.pictionary.model.Stroke;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StrokeFactory {

    /**
     * The match ignores case, so "Big" gives BIG; null, empty or any other name gives null.
     */
    private Stroke getStroke(String stroke) {
        if (stroke == null || stroke.isEmpty()) {
            return null;
        }

        if (stroke.equalsIgnoreCase("big")){
            return Stroke.BIG;
        }
        if (stroke.equalsIgnoreCase("medium")){
            return Stroke.MEDIUM;
        }
        if (stroke.equalsIgnoreCase("small")){
            return Stroke.SMALL;
        }

        if (stroke.equalsIgnoreCase("smaller")){
            return Stroke.SMALLER;
        }

        return null;
    }

    public List<Stroke> getStrokeList(List<String> toolStrokes) {
        // Only null or empty input falls back to SMALLER, and that fallback list is fixed-size. A
        // list whose names are all unknown gives an empty list.
        if (toolStrokes == null || toolStrokes.isEmpty()) {
            return Arrays.asList(Stroke.SMALLER);
        }

        List<Stroke> strokes = new ArrayList<>();

        for (String stroke : toolStrokes) {
            Stroke strokeEntity = getStroke(stroke);
            if (strokeEntity != null){
                strokes.add(strokeEntity);
            }
        }

        return strokes;
    }
}
