/*
 * Immutable integer x/y point compared by value.
 */
package com.drabenex.pictionary.view;

public final class Position {

    private final int x;
    private final int y;

    public Position(int x, int y) {
        super();
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    /**
     * Equal when the other object is a Position with the same x and y; anything else, including
     * null, is unequal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Position) {
                Position position = (Position)other;
                if (this.x != position.x) {
                    return false;
                }

                if (this.y != position.y) {
                    return false;
                }
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * Hash is x*31+y, e.g. (2,5) gives 67; (0,67) gives the same hash, and equals then tells them
     * apart by comparing both coordinates.
     */
    public int hashCode() {
        return this.x * 31 + this.y;
    }

    public String toString() {
        return "Position(X=" + this.x + ", Y=" + this.y + ")";
    }
}
