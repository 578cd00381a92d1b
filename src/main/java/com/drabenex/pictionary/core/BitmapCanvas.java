package com.drabenex.pictionary.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for the native canvas library (libcanvas-lib), which cannot be had: the canvases that
 * DrawCanvasView and DrawRenderer address by handle, drawn in Java with android.graphics on a
 * Bitmap. A line stamps its tool's brush, tinted with the line's colour, every step along the
 * points; points, widths and steps are fractions of the canvas size. Undo and redo move whole
 * lines, and clear drops them all.
 */
final class BitmapCanvas {

    private static final SparseArray<BitmapCanvas> CANVASES = new SparseArray<>();
    private static final SparseArray<Bitmap> BRUSHES = new SparseArray<>();
    private static int nextHandle = 1;

    private final List<Line> lines = new ArrayList<>();
    private final Deque<Line> undone = new ArrayDeque<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Line current;
    private Bitmap bitmap;
    private Canvas canvas;

    static synchronized int create() {
        int handle = nextHandle++;
        CANVASES.put(handle, new BitmapCanvas());
        return handle;
    }

    static synchronized BitmapCanvas get(int handle) {
        return CANVASES.get(handle);
    }

    static synchronized void destroy(int handle) {
        CANVASES.remove(handle);
    }

    static synchronized int addBrush(Bitmap brush) {
        int id = nextHandle++;
        BRUSHES.put(id, brush);
        return id;
    }

    void resize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        redraw();
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    void begin(float x, float y, int brushId, int color, float strokeWidth, float step) {
        undone.clear();
        current = new Line(BRUSHES.get(brushId), color, strokeWidth, step);
        lines.add(current);
        lineTo(x, y);
    }

    void lineTo(float x, float y) {
        if (current == null) {
            return;
        }
        current.points.add(new float[]{x, y});
        if (canvas != null) {
            stampLast(current);
        }
    }

    void end() {
        current = null;
    }

    void clear() {
        lines.clear();
        undone.clear();
        current = null;
        redraw();
    }

    void undo() {
        if (!lines.isEmpty()) {
            undone.push(lines.remove(lines.size() - 1));
            current = null;
            redraw();
        }
    }

    void redo() {
        if (!undone.isEmpty()) {
            lines.add(undone.pop());
            redraw();
        }
    }

    private void redraw() {
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.WHITE);
        for (Line line : lines) {
            for (int i = 0; i < line.points.size(); i++) {
                stamp(line, i);
            }
        }
    }

    private void stampLast(Line line) {
        stamp(line, line.points.size() - 1);
    }

    /** Stamps the brush from point i-1 (exclusive) to point i, one stamp per step. */
    private void stamp(Line line, int i) {
        float size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float[] to = line.points.get(i);
        float[] from = i > 0 ? line.points.get(i - 1) : null;
        float spacing = Math.max(1f, line.step * size);
        float dx = from == null ? 0 : (to[0] - from[0]) * size;
        float dy = from == null ? 0 : (to[1] - from[1]) * size;
        int count = from == null ? 1 : Math.max(1, (int) (Math.hypot(dx, dy) / spacing));
        for (int n = 1; n <= count; n++) {
            float px = from == null ? to[0] : from[0] + (to[0] - from[0]) * n / count;
            float py = from == null ? to[1] : from[1] + (to[1] - from[1]) * n / count;
            stampAt(line, px * bitmap.getWidth(), py * bitmap.getHeight(), Math.max(1f, line.width * size));
        }
    }

    private void stampAt(Line line, float x, float y, float side) {
        // Rounded out to whole pixels, so that a stamp under one pixel wide still marks one.
        Rect dst = new Rect();
        new RectF(x - side / 2, y - side / 2, x + side / 2, y + side / 2).roundOut(dst);
        if (line.brush == null) {
            paint.setColorFilter(null);
            paint.setColor(line.color);
            canvas.drawOval(new RectF(dst), paint);
        } else {
            paint.setColorFilter(new PorterDuffColorFilter(line.color, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(line.brush, null, dst, paint);
        }
    }

    private static class Line {
        final List<float[]> points = new ArrayList<>();
        final Bitmap brush;
        final int color;
        final float width;
        final float step;

        Line(Bitmap brush, int color, float width, float step) {
            this.brush = brush;
            this.color = color;
            this.width = width;
            this.step = step;
        }
    }
}
