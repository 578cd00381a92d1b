/*
 * Holds a point's x and y, each multiplied by a scale factor when built; the two-argument
 * constructor uses a factor of 1.
 */
package com.drabenex.pictionary.core;

public class ScaledPoint {

    public float x;
    public float y;

    public ScaledPoint(float percentXPosition, float percentYPosition) {
        this(percentXPosition, percentYPosition, 1.0f);
    }

    public ScaledPoint(float percentXPosition, float percentYPosition, float scaleFactor) {
        x = percentXPosition * scaleFactor;
        y = percentYPosition * scaleFactor;
    }
}
