/*
 * Immutable holder for one float zoom level set at construction.
 */
package com.drabenex.pictionary.model.tool;

public class Augmentation {
    public final float zoomLevel;

    public Augmentation(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
