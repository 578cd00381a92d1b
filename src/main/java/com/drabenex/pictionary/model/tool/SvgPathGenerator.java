/*
 * Builds a smoothed SVG path from touch points. startDraw opens a new path and sets its tool and
 * start point. Each moveDraw adds a quadratic curve, and endDraw finishes with a straight line to
 * the last point. Calls must follow that order for each stroke.
 */
package com.drabenex.pictionary.model.tool;

import com.drabenex.pictionary.core.RenderTool;
import com.drabenex.pictionary.model.SVGPath;

public class SvgPathGenerator {

    private SVGPath svgPath = new SVGPath();
    private float x;
    private float y;

    public void startDraw(float x, float y, RenderTool performer) {
        this.svgPath = new SVGPath();
        svgPath.setTool(performer);
        svgPath.moveTo(x, y);
        this.x = x;
        this.y = y;
    }

    public void moveDraw(float x, float y) {
        // The previous point is the control point and the midpoint is the end point: from (0,0) to
        // (10,20) this adds quadTo(0,0,5,10).
        svgPath.quadTo(this.x, this.y, (this.x + x)/2, (this.y + y)/2);
        this.x = x;
        this.y = y;
    }

    public SVGPath endDraw() {
        // Closes the gap between the last midpoint and the final touch point.
        svgPath.lineTo(x, y);
        return svgPath;
    }

    /**
     * Zeroes only the stored point; the current path object is kept.
     */
    public void reset() {
        this.x = 0.f;
        this.y = 0.f;
    }
}
