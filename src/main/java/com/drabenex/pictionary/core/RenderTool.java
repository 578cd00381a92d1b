/*
 * Holds one brush's settings (id, name, texture resource, alpha, color, stroke width, step and
 * canvas size) and derives the drawing color and scaled step from them. copy duplicates every
 * field, so a stroke keeps its settings while the shared tool changes. Equality and hash use only
 * brushId and name, so tools that differ in color or width match as map keys.
 */
package com.drabenex.pictionary.core;

import android.graphics.Color;

import com.drabenex.pictionary.utils.ColorUtils;

public class RenderTool {
    public static final float ALPHA_OPAQUE = 1.0f;
    public static final float ALPHA_06 = .06f;
    public static final float ALPHA_30 = .3f;
    public static final float ALPHA_40 = .4f;
    public static final float ALPHA_60 = .6f;
    private int brushId;
    private String name;
    private float strokeWith;
    private float step;
    private float alpha;
    private int color;
    private int pointToolResource;
    private int canvasSize;

    public RenderTool(int brushId, String name, int toolResource, float alpha) {
        this.brushId = brushId;
        this.name = name;
        this.alpha = alpha;
        this.pointToolResource = toolResource;
    }

    public int getBrushId() {
        return brushId;
    }

    public String getName() {
        return name;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Red, green and blue come from color, while its own alpha is replaced by the tool's float
     * alpha, converted to an int channel by ColorUtils.alphaToInt.
     */
    public int calculateArgbColor() {
        return Color.argb(ColorUtils.alphaToInt(alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public int getPointToolResource() {
        return pointToolResource;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /**
     * getStrokeWidth and getStrokeWith return the same field.
     */
    public float getStrokeWidth(){
        return strokeWith;
    }

    public float getStrokeWith() {
        return strokeWith;
    }

    public void setStrokeWith(float strokeWith) {
        this.strokeWith = strokeWith;
    }

    public void setStep(float step) {
        this.step = step;
    }

    public float getStep() {
        return step;
    }

    public void setCanvasSize(int canvasSize) {
        this.canvasSize = canvasSize;
    }

    /**
     * The step is scaled by canvasSize once one is set: step 0.01 with canvasSize 1000 gives 10,
     * and with canvasSize still 0 the raw step is returned.
     */
    public float calculateStep() {
        return canvasSize > 0 ? step * canvasSize : step;
    }

    public RenderTool copy() {
        RenderTool copy = new RenderTool(brushId, name, pointToolResource, alpha);
        copy.color = color;
        copy.strokeWith = strokeWith;
        copy.step = step;
        copy.canvasSize = canvasSize;
        copy.alpha = alpha;

        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RenderTool that = (RenderTool) o;

        if (brushId != that.brushId) return false;
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        int result = brushId;
        result = 31 * result + name.hashCode();
        return result;
    }
}
