/*
 * Lists four brush sizes, each with an id, a lowercase name, a width and a drawable for its icon,
 * and maps a width or a name back to a size.
 */
package com.drabenex.pictionary.model;

import com.drabenex.pictionary.R;

public enum Stroke {

    SMALLER(0, "smaller", 0.02f, R.drawable.drawing_tool_stroke_width_smaller),
    SMALL(1, "small", 0.04f, R.drawable.drawing_tool_stroke_width_small),
    MEDIUM(2, "medium", 0.065f, R.drawable.drawing_tool_stroke_width_medium),
    BIG(3, "big", 0.085f, R.drawable.drawing_tool_stroke_width_big);

    final int id;
    private final int visualResource;
    final String name;
    final float width;

    Stroke(int id, String name, float width, int visualResource) {
        this.id = id;
        this.visualResource = visualResource;
        this.name = name;
        this.width = width;
    }

    public int getId() {
        return id;
    }

    public int getVisualRepresentatioResource() {
        return visualResource;
    }

    public String getName() {
        return name;
    }

    /**
     * Picks the first size whose width is at least the diameter, bounds inclusive, and any larger
     * value is BIG. Example: 0.05 exceeds 0.04 but not 0.065, so it gives MEDIUM, while exactly
     * 0.02 gives SMALLER.
     */
    public static Stroke getFromWidth(float diameter) {
        if (diameter <= SMALLER.width) {
            return SMALLER;
        } else if (diameter <= SMALL.width) {
            return SMALL;
        } else if (diameter <= MEDIUM.width) {
            return MEDIUM;
        } else {
            return BIG;
        }
    }

    /**
     * Case-insensitive match on the name; an unknown or null name returns null.
     */
    public static Stroke getFromString(String name){
        for(Stroke s:Stroke.values())
            if(s.getName().equalsIgnoreCase(name))
                return s;
        return null;
    }

}
