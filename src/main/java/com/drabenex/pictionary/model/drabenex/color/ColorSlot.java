package com.drabenex.pictionary.model.drabenex.color;

/**
 * One colour of a palette, as an ARGB int. Slots with the same colour are equal.
 */
public class ColorSlot {

    private final int color;

    public ColorSlot(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorSlot && ((ColorSlot) o).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
