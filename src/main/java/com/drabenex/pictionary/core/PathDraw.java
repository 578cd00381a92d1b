/*
 * Holds one stroke: the RenderTool it was drawn with, the ScaledPoints captured while the finger
 * moved, and the SVGPath set when the stroke ends or when it is loaded from a saved drawing.
 * getPoints returns the list itself.
 */
package com.drabenex.pictionary.core;

import com.drabenex.pictionary.model.SVGPath;

import java.util.ArrayList;
import java.util.List;

public class PathDraw {

    private RenderTool tool;
    private SVGPath svgPath;
    private List<ScaledPoint> points;

    public PathDraw(RenderTool tool) {
        this.tool = tool;
        points = new ArrayList<>(1);
        svgPath = new SVGPath();
    }

    public SVGPath getSvgPath() {
        return svgPath;
    }

    public void setSvgPath(SVGPath svgPath) {
        this.svgPath = svgPath;
    }

    public List<ScaledPoint> getPoints() {
        return points;
    }

    public void addPoint(ScaledPoint point) {
        points.add(point);
    }

    public RenderTool getTool(){
    	return tool;
    }

}
