/*
 * Holds a point whose stored x and y are returned scaled by a coefficient fixed at construction.
 */
package com.drabenex.pictionary.model;

public class Coordinate {

    private final float mX;
    private final float mY;
    /**
     * Multiplied in on each read, so x 10 with 0.5 reads as 5; the two-argument constructor uses
     * 1, leaving values unchanged.
     */
    private final float mScalingCoefficient;

    public Coordinate(float xCoordinate, float yCoordinate, float scalingCoefficient) {
        mX = xCoordinate;
        mY = yCoordinate;
        mScalingCoefficient = scalingCoefficient;
    }

    public Coordinate(float xCoordinate, float yCoordinate) {
        mX = xCoordinate;
        mY = yCoordinate;
        mScalingCoefficient = 1;
    }

    public float getX() {
        return mX * mScalingCoefficient;
    }

    public float getY() {
        return mY * mScalingCoefficient;
    }
}
