package com.drabenex.pictionary.core;

import java.util.HashMap;

/**
 * Wraps the native canvas. Every call goes through canvasHandle.
 */
public class DrawRenderer {

    private static final int POINT_WIDTH = 32;
    private int canvasHandle;
    private HashMap<RenderTool, Integer> toolTextureMap;

    static {
        // Loaded once when the class initializes; the native methods cannot be called without it.
        System.loadLibrary("canvas-lib");
    }

    public DrawRenderer(int canvasHandle, HashMap<RenderTool, Integer> toolTextureMap) {
        this.canvasHandle = canvasHandle;
        this.toolTextureMap = toolTextureMap;
    }

    public void beginPath(ScaledPoint start, RenderTool tool) {
        beginLine(canvasHandle, start.x, start.y, obtainTextureFromTool(tool), POINT_WIDTH,
                tool.calculateArgbColor(), tool.getStrokeWith(), tool.getStep());
    }

    private int obtainTextureFromTool(RenderTool tool) {
        // The tool needs an entry in the map, otherwise unboxing throws. Lookup uses
        // RenderTool.equals, so copies with another color still match.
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
        // After release the instance cannot begin paths, since the map is gone.
        canvasHandle = 0;
        toolTextureMap.clear();
        toolTextureMap = null;
    }

    private native void beginLine(int canvasHandle, float xPos, float yPos,
                                  int toolResourceId, int pointWidth,
                                  int color, float strokeWidth, float step);

    private native void continueLine(int canvasHandle, float xPos, float yPos);

    private native void endLine(int canvasHandle);

    private native void clear(int canvasHandle);

    private native void undo(int canvasHandle);

    private native void redo(int canvasHandle);
}
