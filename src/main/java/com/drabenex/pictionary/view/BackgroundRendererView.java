/*
 * Renders queued drawings one at a time on an offscreen draw area and hands each finished snapshot
 * bitmap to a callback. enqueue and enqueueWithCallback add work under the queue lock and call
 * drawNext. drawNext starts an item only when the surface is ready and nothing else is in flight.
 * Completion goes through drawAndNotify, which delivers the snapshot, clears the in-flight flag
 * and pulls the next item, so the queue drains in order. pauseDrawing and resumeDrawing gate this
 * loop without dropping queued items.
 */
package com.drabenex.pictionary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.drabenex.utils.DisplayUtils;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.core.DrawCanvasView;
import com.drabenex.pictionary.core.DrawRenderer;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.view.listener.NoOpResultListener;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public class BackgroundRendererView extends DrawAreaView {

    /**
     * enqueue uses this callback. It starts as one that does nothing, so drawings queued without a
     * callback are still rendered and then discarded.
     */
    private BackgroundDrawnCallback defaultCallback;

    private boolean surfaceReady;

    private final Queue<PendingDrawing> pendingDrawings = new LinkedList<>();

    /**
     * This is the in-flight flag. It is true from the poll in drawNext until the snapshot callback
     * has returned.
     */
    private AtomicBoolean drawing = new AtomicBoolean(false);
    private boolean started;

    public BackgroundRendererView(Context context) {
        super(context);
        defaultCallback = createEmptyCallback();
        this.started = false;
    }

    public static BackgroundRendererView createAndAttach(ViewGroup parent) {
        BackgroundRendererView backgroundRenderer = new BackgroundRendererView(parent.getContext());
        // Example: a screen 1080 pixels wide gives round(972.0) = 972, so the view is 972x972 and
        // sits at index 0, below the parent's other children.
        int dimension = Math.round(DisplayUtils.getScreenWidth(parent.getContext()) * 0.9f); // Margin of 5% on each side of the screen
        parent.addView(backgroundRenderer, 0, new ViewGroup.LayoutParams(dimension, dimension));
        return backgroundRenderer;
    }

    /**
     * The canvas starts once; later calls do nothing, even though enqueueWithCallback calls this
     * on every add.
     */
    public void ensureStarted() {
        if (!started) {
            startCanvas();
            this.started = true;
        }
    }

    @Override
    public void createCanvas() {
        super.createCanvas();
        glDrawCanvasView.setSurfaceListener(new DrawCanvasView.SurfaceListener() {
            @Override
            public void onCreate(DrawRenderer renderer) {
                // Stores the renderer from the new surface and flushes anything that was queued
                // before the surface existed.
                BackgroundRendererView.this.renderer = renderer;
                surfaceReady = true;
                drawNext();
            }
        });
    }

    private void drawNext() {
        if (surfaceReady && !drawing.get()) {
            synchronized (pendingDrawings) {
                if (pendingDrawings.size() < 1) {
                    return;
                }

                final PendingDrawing pendingDrawing = pendingDrawings.poll();
                drawing.set(true);

                // The work is posted to the view's message queue. The area is cleared and its
                // render settings are set again before each item, and the finish callback chains
                // into drawAndNotify.
                post(() -> {
                    clear();
                    FinishDrawingCallback callback = () -> drawAndNotify(pendingDrawing.drawing, pendingDrawing.callback);
                    glDrawCanvasView.setRenderDeadline(0);
                    segmentDrawer.enableImmediateMode();
                    segmentDrawer.drawDrawing(pendingDrawing.drawing, new NoOpResultListener(), callback, glDrawCanvasView);
                });
            }
        }
    }

    private void drawAndNotify(DrawingDto drawing, BackgroundDrawnCallback callback) {
        // Waits a little before handing out the snapshot and drawing the next one.
        postDelayed(() -> {
            callback.onDrawn(getSnap(), drawing);
            // The flag is cleared only after the callback returns. A callback that enqueues more
            // work therefore only queues it, and the drawNext call below starts it.
            this.drawing.set(false);
            drawNext();
        }, 100);
    }

    public void setDefaultBackgroundRendererCallback(BackgroundDrawnCallback callback) {
        defaultCallback = callback;
    }

    public void pauseDrawing() {
        // Queued items stay queued and a drawing already posted still completes; only new starts
        // are held back.
        surfaceReady = false;
    }

    public void resumeDrawing() {
        surfaceReady = true;
        drawNext();
    }

    private BackgroundDrawnCallback createEmptyCallback() {
        return new BackgroundDrawnCallback() {
            @Override
            public void onDrawn(Bitmap bitmap, DrawingDto drawingDto) {

            }
        };
    }

    public void enqueue(DrawingDto drawingDto) {
        enqueueWithCallback(drawingDto, getDefaultBackgroundRendererCallback());
    }

    public void enqueueWithCallback(DrawingDto drawingDto, BackgroundDrawnCallback callback) {
        ensureStarted();
        synchronized (pendingDrawings) {
            pendingDrawings.add(new PendingDrawing(drawingDto, callback));
            drawNext();
        }
    }

    private BackgroundDrawnCallback getDefaultBackgroundRendererCallback() {
        return defaultCallback;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false, so the view never consumes touches and takes no touch input of its own.
        return false;
    }

    public interface BackgroundDrawnCallback {
        void onDrawn(Bitmap b, DrawingDto drawingDto);
    }

    private static class PendingDrawing {
        public final DrawingDto drawing;
        public final BackgroundDrawnCallback callback;

        public PendingDrawing(DrawingDto drawing, BackgroundDrawnCallback callback) {
            this.drawing = drawing;
            this.callback = callback;
        }
    }
}
