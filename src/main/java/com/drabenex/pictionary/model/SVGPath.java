/*
 * Records a drawing path as an ordered list of move, last-point, line and quadratic actions,
 * paired with a RenderTool. Actions are added by the drawing calls or rebuilt from an SVG path
 * string, which SvgPathParser parses and replays into an SvgPathGenerator whose resulting actions
 * are adopted. getCurve turns the list back into a string with one command per action, and clone
 * copies both actions and tool. reset clears the actions but leaves the tool in place.
 */
package com.drabenex.pictionary.model;

import com.drabenex.pictionary.core.RenderTool;
import com.drabenex.pictionary.lifecycle.PathDrawer;
import com.drabenex.pictionary.model.tool.SvgPathGenerator;
import com.drabenex.pictionary.utils.SvgPathParser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A path made of move, line and quad actions that can be written as an SVG curve.
 */
public class SVGPath {

    /**
     * Fixed to US so the formatted numbers use a dot as decimal separator whatever the device
     * locale.
     */
    private static final Locale LOCALE = Locale.US;
    
    private RenderTool tool;

    /**
     * Order matters, since getCurve writes commands in insertion order.
     */
    private ArrayList<PathAction> mActions = new ArrayList<>();

    public SVGPath() {
    }

    /**
     * A parse failure is not thrown to the caller; the path keeps whatever was built before it.
     */
    public SVGPath(String curve) {
        this();
        initializeActionsFromCurve(curve);
    }

    /**
     * Each action is rebuilt as a new object and the tool is copied through copy, so edits to the
     * clone's actions leave this path alone; a tool must have been set before calling this.
     */
    @Override
    public SVGPath clone(){
        SVGPath donor = new SVGPath();

        for(PathAction action : mActions){
            try {
                donor.mActions.add(action.clone());
            }catch (CloneNotSupportedException exception){
                exception.printStackTrace();
            }
        }

        donor.tool = tool.copy();

        return donor;
    }

    public RenderTool getTool() {
        return tool;
    }

    public void setTool(RenderTool tool){
        this.tool = tool;
    }

    public void moveTo(float xCoordinate, float yCoordinate) {
        mActions.add(new ActionMove(xCoordinate, yCoordinate));
    }
    
    /**
     * Stored as its own action type, yet written to the curve as an M command, the same text
     * moveTo produces.
     */
    public void setLastPoint(float xCoordinate, float yCoordinate) {
        mActions.add(new ActionLastPoint(xCoordinate, yCoordinate));
    }

    public void lineTo(float xCoordinate, float yCoordinate) {
        mActions.add(new ActionLine(xCoordinate, yCoordinate));
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        mActions.add(new ActionQuad(x1, y1, x2, y2));
    }

    /**
     * Only the actions are cleared; the tool set by setTool stays.
     */
    public void reset() {
        mActions.clear();
    }

    /**
     * Concatenates each action's text, every command ending in a space, and an empty path gives an
     * empty string. Example: moveTo(1, 2) then lineTo(3, 4) gives "M 1.0000 2.0000 L 3.0000 4.0000
     * ".
     */
    public String getCurve() {
        String curve = "";
        for (PathAction action : mActions) {
            curve += action.getCurveStringFormat();
        }
        return curve;
    }

    // Replays the parsed curve through a generator and takes over the resulting actions.
    private void initializeActionsFromCurve(String curve) {
        final SvgPathGenerator svgGen = new SvgPathGenerator();
        // Adapter from parser callbacks to the generator: the path start opens a drawing with a
        // null third argument, and line and move points are passed on as further drawing moves.
        PathDrawer drawer = new PathDrawer() {
            @Override
            public void startPath(float x, float y) {
                svgGen.startDraw(x, y, null);
            }

            @Override
            public void lineTo(float x, float y) {
                svgGen.moveDraw(x, y);
            }

            @Override
            public void cubicTo(float x1, float y1, float x2, float y2, float x, float y) {
                svgGen.moveDraw(x1, y1);
            }

            @Override
            public void moveTo(float x, float y) {
                svgGen.moveDraw(x, y);
            }

            @Override
            public void quadTo(float x1, float y1, float x2, float y2) {
                svgGen.moveDraw(x1, y1);
            }

            @Override
            public void finishPath() {
            }
        };

        SvgPathParser parser = SvgPathParser.getInstance();
        // A ParseException is printed and swallowed, so the path still adopts whatever the
        // generator built up to the failure.
        try {
            parser.parse(curve, drawer);
        } catch (ParseException exception) {
            exception.printStackTrace();
        }

        // The generator's own action list becomes this path's list, replacing the empty one set at
        // construction.
        mActions = svgGen.endDraw().mActions;
    }

    /**
     * Common shape of every action: single-point actions report the same point for both coordinate
     * pairs, and clone builds a fresh instance.
     */
    private abstract static class PathAction {

        enum PathActionType {
            LINE_TO,
            MOVE_TO,
            LAST_POINT,
            QUAD
        }

        abstract PathActionType getType();

        abstract float getX1();

        abstract float getY1();

        abstract float getX2();

        abstract float getY2();

        abstract String getCurveStringFormat();

        @Override
        abstract protected PathAction clone() throws CloneNotSupportedException;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing SVGPath.
     */
    class ActionMove extends PathAction {

        private float x;
        private float y;

        public ActionMove(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public PathActionType getType() {
            return PathActionType.MOVE_TO;
        }

        @Override
        public float getX1() {
            return x;
        }

        @Override
        public float getY1() {
            return y;
        }

        @Override
        public float getX2() {
            return x;
        }

        @Override
        public float getY2() {
            return y;
        }

        @Override
        String getCurveStringFormat() {
            // Four decimals per number, so 1.5 is written as 1.5000.
            return String.format(LOCALE, "M %.4f %.4f ", getX1(), getY1());
        }

        @Override
        protected PathAction clone() throws CloneNotSupportedException {
            return new ActionMove(getX1(), getY1());
        }
    }

    /**
     * Differs from ActionMove only in the type it reports.
     */
    class ActionLastPoint extends PathAction {
        
        private float x;
        private float y;

        public ActionLastPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public PathActionType getType() {
            return PathActionType.LAST_POINT;
        }

        @Override
        public float getX1() {
            return x;
        }

        @Override
        public float getY1() {
            return y;
        }

        @Override
        public float getX2() {
            return x;
        }

        @Override
        public float getY2() {
            return y;
        }

        @Override
        String getCurveStringFormat() {
            return String.format(LOCALE, "M %.4f %.4f ", getX1(), getY1());
        }

        @Override
        protected PathAction clone() throws CloneNotSupportedException {
            return new ActionLastPoint(getX1(), getY1());
        }
    }

    class ActionLine extends PathAction {
        private float x;
        private float y;

        public ActionLine(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public PathActionType getType() {
            return PathActionType.LINE_TO;
        }

        @Override
        public float getX1() {
            return x;
        }

        @Override
        public float getY1() {
            return y;
        }

        @Override
        public float getX2() {
            return x;
        }

        @Override
        public float getY2() {
            return y;
        }

        @Override
        String getCurveStringFormat() {
            return String.format(LOCALE, "L %.4f %.4f ", getX1(), getY1());
        }

        @Override
        protected PathAction clone() throws CloneNotSupportedException {
            return new ActionLine(getX1(), getY1());
        }
    }

    /**
     * The first pair is the control point and the second the end point, written in that order
     * after Q, matching the quadTo argument order.
     */
    class ActionQuad extends PathAction {
        private float x1;
        private float y1;
        private float x2;
        private float y2;

        public ActionQuad(float x1, float y1, float x2, float y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        @Override
        public PathActionType getType() {
            return PathActionType.QUAD;
        }

        @Override
        public float getX1() {
            return x1;
        }

        @Override
        public float getY1() {
            return y1;
        }

        @Override
        public float getX2() {
            return x2;
        }

        @Override
        public float getY2() {
            return y2;
        }

        @Override
        String getCurveStringFormat() {
            return String.format(LOCALE, "Q %.4f %.4f %.4f %.4f ", getX1(), getY1(), getX2(), getY2());
        }

        @Override
        protected PathAction clone() throws CloneNotSupportedException {
            return new ActionQuad(getX1(), getY1(), getX2(), getY2());
        }
    }

}
