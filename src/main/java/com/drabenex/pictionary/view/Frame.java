/*
 * Immutable value pairing a Size with a center Position, with equality and hash taken from both
 * fields, so two frames with equal size and equal center compare equal.
 */
package com.drabenex.pictionary.view;

import kotlin.jvm.internal.Intrinsics;

public final class Frame {

    private final Size size;
    private final Position center;

    /**
     * Both arguments are checked first, so a null size or center throws instead of building a
     * frame.
     */
    public Frame(Size size, Position center) {
        Intrinsics.checkParameterIsNotNull(size, "size");
        Intrinsics.checkParameterIsNotNull(center, "center");
        this.size = size;
        this.center = center;
    }

    public final Size getSize() {
        return this.size;
    }

    public final Position getCenter() {
        return this.center;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Frame) {
                Frame frame = (Frame)other;
                if (!Intrinsics.areEqual(this.size, frame.size) || !Intrinsics.areEqual(this.center, frame.center)) {
                    return false;
                }
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * Combines the two field hashes as size*31+center; for Size(2,3) and Position(1,1) that is
     * 65*31+32 = 2047.
     */
    public int hashCode() {
        Size size = this.size;
        int result = (size != null ? size.hashCode() : 0) * 31;
        Position center = this.center;
        return result + (center != null ? center.hashCode() : 0);
    }

    public String toString() {
        return "Frame(size=" + this.size + ", center=" + this.center + ")";
    }
}
