/*
 * Gson and Serializable form of one drawing segment, converted to and from DrawingSegment. The
 * point flag travels as the integer 0 or 1, and the width field holds a scaled value that setWidth
 * and getWidth convert.
 */
package com.drabenex.pictionary.data.game;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.drawing2.DrawingSegment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class SegmentDto implements Serializable {

    private static final int IS_POINT = 1;

    @SerializedName("brush_id")
    private int brushId;

    @SerializedName("color")
    private String color;

    @SerializedName("index")
    private int index;

    @SerializedName("curve")
    private String curve;

    @SerializedName("is_point")
    private int isPoint;

    // Stored scaled by 10000; exposed as a value between 0 and 1
    @SerializedName("width")
    private float width;


    public SegmentDto() {
    }

    public SegmentDto(DrawingSegment segment) {
        brushId = segment.getIndex();
        color = segment.getColor();
        curve = segment.getCurve();
        index = segment.getWidth();
        // A filled segment is written as IS_POINT (1) and any other as 0, which matches isPoint's
        // comparison with 1.
        isPoint = segment.isFilled() ? IS_POINT : 0;
        width = segment.getThickness();
    }

    public int getBrushId() {
        return brushId;
    }

    public void setBrushId(int brushId) {
        this.brushId = brushId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCurve() {
        return curve;
    }

    public void setCurve(String curve) {
        this.curve = curve;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isPoint() {
        // Any stored value other than 1, such as 2 read from JSON, reads as false.
        return isPoint == 1;
    }

    public void setPoint(boolean isPoint) {
        this.isPoint = isPoint ? 1 : 0;
    }

    public float getWidth() {
        return this.width / 10000.0F;
    }

    public void setWidth(float width) {
        // Out-of-range input is only logged, and the stored width stays as it was. For example,
        // 0.25 is stored as 2500.0 and getWidth returns 0.25, while 1.5 changes nothing.
        if (width < 0 || width > 1) {
            logError(width);
        } else {
            this.width = width * 10000.0F;
        }
    }

    private void logError(float width) {
        // Locale.ENGLISH keeps the decimal point in %f the same whatever the device locale is.
        Logger.error(SegmentDto.class.getSimpleName(), String.format(Locale.ENGLISH,
            "Setting invalid width on Segment. Must be between 0 and 1 and it's %f.", width));
    }

    public DrawingSegment toModel() {
        return new DrawingSegment(brushId, color, curve, index, isPoint, width);
    }

}
