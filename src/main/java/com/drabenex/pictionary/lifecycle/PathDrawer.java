/*
 * Receives drawing commands for one path: start it, add moves, straight lines and quadratic or
 * cubic curves by coordinates, then finish it.
 */
package com.drabenex.pictionary.lifecycle;

public interface PathDrawer {

    void startPath(float x, float y);

    void finishPath();

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void quadTo(float x1, float y1, float x2, float y2);

    void lineTo(float x, float y);

    void moveTo(float x, float y);
}
