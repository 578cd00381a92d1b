/*
 * Forwards stroke and history commands to the BitmapCanvas registered under canvasHandle.
 * beginPath adds the tool's texture id, ARGB color, stroke width and step, and continuePath and
 * endPath carry the same stroke on. Undo, redo and erase act on that canvas's own history. After
 * release the handle is 0 and the texture map is null, so the object is not meant to be used
 * again.
 */
package com.drabenex.pictionary.core;

import java.util.HashMap;

/**
 * Wraps the native canvas. Every call goes through canvasHandle.
 * The native canvas library (libcanvas-lib) cannot be had: the methods that called it have Java
 * bodies that draw on the canvas Bitmap of BitmapCanvas.
 */
public class DrawRenderer {

    private static final int POINT_WIDTH = 32;
    private int canvasHandle;
    private HashMap<RenderTool, Integer> toolTextureMap;

    public DrawRenderer(int canvasHandle, HashMap<RenderTool, Integer> toolTextureMap) {
        this.canvasHandle = canvasHandle;
        this.toolTextureMap = toolTextureMap;
    }

    public void beginPath(ScaledPoint start, RenderTool tool) {
        beginLine(canvasHandle, start.x, start.y, obtainTextureFromTool(tool), POINT_WIDTH,
                tool.calculateArgbColor(), tool.getStrokeWith(), tool.getStep());
    }

    /**
     * The lookup goes through RenderTool equals and hashCode, which compare brushId and name only,
     * so a copied tool with another color finds the same texture; a tool missing from the map
     * unboxes null and throws NullPointerException.
     */
    private int obtainTextureFromTool(RenderTool tool) {
        return toolTextureMap.get(tool);
    }

    public void continuePath(ScaledPoint nextPoint) {
        continueLine(canvasHandle, nextPoint.x, nextPoint.y);
    }

    public void endPath() {
        endLine(canvasHandle);
    }

    public void erase() {
        clear(canvasHandle);
    }

    public void undo() {
        undo(canvasHandle);
    }

    public void redo() {
        redo(canvasHandle);
    }

    public void release() {
        // The map is the one passed to the constructor, so clearing it also empties it for every
        // other holder of that reference.
        canvasHandle = 0;
        toolTextureMap.clear();
        toolTextureMap = null;
    }

    private void beginLine(int canvasHandle, float xPos, float yPos,
                                  int toolResourceId, int pointWidth,
                                  int color, float strokeWidth, float step) {
        // Stroke width and step are passed through as stored on the tool, with no canvas scaling
        // here.
        BitmapCanvas.get(canvasHandle).begin(xPos, yPos, toolResourceId, color, strokeWidth, step);
    }

    private void continueLine(int canvasHandle, float xPos, float yPos) {
        BitmapCanvas.get(canvasHandle).lineTo(xPos, yPos);
    }

    private void endLine(int canvasHandle) {
        BitmapCanvas.get(canvasHandle).end();
    }

    private void clear(int canvasHandle) {
        BitmapCanvas.get(canvasHandle).clear();
    }

    private void undo(int canvasHandle) {
        BitmapCanvas.get(canvasHandle).undo();
    }

    private void redo(int canvasHandle) {
        BitmapCanvas.get(canvasHandle).redo();
    }
}
