/*
 * One serializable stroke of a drawing, read through getters: its index, color and curve strings,
 * width, fill flag and thickness. The version field is set to 1 for every instance and has no
 * getter.
 */
package com.drabenex.pictionary.drawing2;

import java.io.Serializable;

public class DrawingSegment implements Serializable {

    private final int version;
    private final int index;
    private final String color;
    private final String curve;
    private final int width;
    private final int filled;
    private final float thickness;

    public DrawingSegment(int index, String color, String curve, int width, int filled, float thickness) {
        this.index = index;
        this.color = color;
        this.curve = curve;
        this.width = width;
        this.filled = filled;
        this.thickness = thickness;
        this.version = 1;
    }

    public final int getIndex() {
        return index;
    }

    public final String getColor() {
        return color;
    }

    public final String getCurve() {
        return curve;
    }

    public final int getWidth() {
        return width;
    }

    public final float getThickness() {
        return thickness;
    }

    /**
     * filled is stored as an int and only the value 1 counts as filled; 0, 2 or -1 all read as
     * false.
     */
    public final boolean isFilled() {
        return filled == 1;
    }
}
