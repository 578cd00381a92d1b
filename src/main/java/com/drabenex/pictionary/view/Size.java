/*
 * Immutable whole-number width/height pair, compared and hashed by value, and used by Frame.
 */
package com.drabenex.pictionary.view;

public final class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        super();
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * Equal only to another Size with the same width and height; null or any other type gives
     * false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Size) {
                Size size = (Size)other;
                if (this.width != size.width) {
                    return false;
                }

                if (this.height != size.height) {
                    return false;
                }
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * Hash is width*31+height; for example a 10x4 size hashes to 314.
     */
    public int hashCode() {
        return this.width * 31 + this.height;
    }

    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
