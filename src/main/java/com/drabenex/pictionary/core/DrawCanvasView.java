package com.drabenex.pictionary.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;

import com.drabenex.pictionary.tools.RenderToolFactory;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

/**
 * TextureView that owns a canvas. It renders on a Handler loop every RENDER_INTERVAL ms, which is
 * about 30 frames per second.
 * The native canvas library (libcanvas-lib) cannot be had: its methods below have Java bodies
 * that draw on a Bitmap (BitmapCanvas) and post it to the view with lockCanvas, so no EGL
 * context is made; getBitmap gives that Bitmap, which is what the TextureView shows.
 */
public class DrawCanvasView extends TextureView implements TextureView.SurfaceTextureListener {

    public static final int DO_RENDER = 1;
    private static final int POINT_HEIGHT = 32;
    private static final int POINT_WIDTH = 32;
    public static final int RENDER_INTERVAL = 33;

    /**
     * Holds work posted before a canvas handle exists. It is drained once the surface is ready.
     */
    private Queue<Runnable> pendingActions = new ArrayDeque<>(2);
    private RenderHandler renderHandler;
    private DrawRenderer drawRenderer;
    /**
     * A value of 0 means no native canvas, either not yet created or already destroyed.
     * renderFrame and postDrawing both rely on this.
     */
    private int handle;
    private SurfaceListener surfaceListener = getDummySurfaceListener();
    private int renderingDeadline = 0;

    public DrawCanvasView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setSurfaceTextureListener(this);
    }

    /**
     * Order matters here. The canvas is created first, then the renderer, then the size is set.
     * The listener gets the renderer before the first frame. Pending actions run once the handle
     * is non-zero, and the render loop starts last.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        handle = createCanvas();
        drawRenderer = initRenderer(handle);
        updateCanvasSize(handle, width, height);
        surfaceListener.onCreate(drawRenderer);

        // The first frame passes 0 as the interval argument. Later frames pass RENDER_INTERVAL.
        renderFrame(handle, renderingDeadline, 0);

        while (!pendingActions.isEmpty()) {
            pendingActions.poll().run();
        }

        // The Handler is created on the thread that delivers surface callbacks, so frames render
        // on that thread.
        renderHandler = new RenderHandler(this);
        renderHandler.sendEmptyMessageDelayed(DO_RENDER, RENDER_INTERVAL);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        updateCanvasSize(handle, width, height);
        renderFrame(handle, renderingDeadline, RENDER_INTERVAL);
    }

    /**
     * Resetting the handle to 0 stops renderFrame and sends postDrawing back to queuing. Returning
     * true lets TextureView release the SurfaceTexture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        destroyCanvas(handle);
        handle = 0;
        renderHandler.removeMessages(DO_RENDER);
        renderHandler = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void renderFrame() {
        if (handle == 0) {
            // canvas not created yet or already destroyed, do nothing
            return;
        }

        renderFrame(handle, renderingDeadline, RENDER_INTERVAL);
        // The loop reschedules itself every RENDER_INTERVAL ms, and stops only once
        // the handle is 0.
        renderHandler.sendEmptyMessageDelayed(DO_RENDER, RENDER_INTERVAL);
    }

    /**
     * Runs the action right away if the canvas exists. Otherwise it waits for the next surface to
     * become available.
     */
    public void postDrawing(Runnable r) {
        if (handle == 0) {
            pendingActions.add(r);
        } else {
            r.run();
        }
    }

    /**
     * Each tool's point brush is decoded, scaled to 32x32 without filtering, and uploaded. The
     * native id that comes back is stored per tool.
     */
    private DrawRenderer initRenderer(int canvasHandle) {
        List<RenderTool> renderTools = new RenderToolFactory().getAllRenderTools();

        HashMap<RenderTool, Integer> toolsRendererData = new HashMap<>();

        Resources resources = getResources();
        for (RenderTool renderTool : renderTools) {
            Bitmap pointBrush = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, renderTool.getPointToolResource()), POINT_WIDTH, POINT_HEIGHT, false);
            toolsRendererData.put(renderTool, setupBitmap(pointBrush));
        }

        return new DrawRenderer(canvasHandle, toolsRendererData);
    }

    /**
     * Static, with an explicit reference to the view instead of an inner-class link.
     */
    private static class RenderHandler extends Handler {
        private DrawCanvasView canvasView;

        private RenderHandler(DrawCanvasView canvasView) {
            this.canvasView = canvasView;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            canvasView.renderFrame();
        }
    }

    public DrawRenderer getDrawRenderer() {
        return drawRenderer;
    }

    public void setRenderDeadline(int renderingDeadline) {
        this.renderingDeadline = renderingDeadline;
    }

    public int getRenderDeadline() {
        return renderingDeadline;
    }

    /**
     * What the TextureView shows: the canvas Bitmap, or null before a canvas exists.
     */
    @Override
    public Bitmap getBitmap() {
        BitmapCanvas canvas = BitmapCanvas.get(handle);
        Bitmap bitmap = canvas == null ? null : canvas.getBitmap();
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    private void updateCanvasSize(int handle, int width, int height) {
        BitmapCanvas.get(handle).resize(width, height);
    }

    private int createCanvas() {
        return BitmapCanvas.create();
    }

    private void destroyCanvas(int handle) {
        BitmapCanvas.destroy(handle);
    }

    /**
     * Posts the canvas Bitmap to the view's surface; the deadline and interval are not needed for
     * that.
     */
    private void renderFrame(int handle, int deadline, int rendererFrameInterval) {
        Bitmap bitmap = BitmapCanvas.get(handle).getBitmap();
        Canvas canvas = bitmap == null ? null : lockCanvas();
        if (canvas != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
            unlockCanvasAndPost(canvas);
        }
    }

    private int setupBitmap(Bitmap brush) {
        return BitmapCanvas.addBrush(brush);
    }

    public void setSurfaceListener(SurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    private SurfaceListener getDummySurfaceListener() {
        return new SurfaceListener() {
            @Override
            public void onCreate(DrawRenderer drawRenderer) {
            }
        };
    }

    public interface SurfaceListener {
        void onCreate(DrawRenderer drawRenderer);
    }

}
