/*
 * Holds one stored drawing row: a numeric key, the sketch URL, the canvas size, and the drawing's
 * segments kept as a single string. The drawing converter writes that string as serialized segment
 * data and parses it back.
 */
package com.drabenex.pictionary.db.entity;

public class DrawingEntity {

    /**
     * A boxed Long, so a new drawing can carry null as its key.
     */
    private Long id;
    private String sketchUrl;
    private int canvasSize;
    private String segments;

    public DrawingEntity(Long id, String sketchUrl, int canvasSize, String segments) {
        this.id = id;
        this.sketchUrl = sketchUrl;
        this.canvasSize = canvasSize;
        this.segments = segments;
    }

    /**
     * Leaves the key null and the canvas size at zero.
     */
    public DrawingEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSketchUrl() {
        return sketchUrl;
    }

    public void setSketchUrl(String sketchUrl) {
        this.sketchUrl = sketchUrl;
    }

    public int getCanvasSize() {
        return canvasSize;
    }

    public void setCanvasSize(int canvasSize) {
        this.canvasSize = canvasSize;
    }

    public String getSegments() {
        return segments;
    }

    public void setSegments(String segments) {
        this.segments = segments;
    }
}
