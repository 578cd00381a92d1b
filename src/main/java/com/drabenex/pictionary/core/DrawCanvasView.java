package com.drabenex.pictionary.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;

import com.drabenex.pictionary.core.gl.EGLHelper;
import com.drabenex.pictionary.tools.RenderToolFactory;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * TextureView that owns its own EGL context and a native canvas. It renders on a Handler loop
 * every RENDER_INTERVAL ms, which is about 30 frames per second.
 */
public class DrawCanvasView extends TextureView implements TextureView.SurfaceTextureListener {

    public static final int DO_RENDER = 1;
    private static final int POINT_HEIGHT = 32;
    private static final int POINT_WIDTH = 32;
    public static final int RENDER_INTERVAL = 33;

    static {
        System.loadLibrary("canvas-lib");
    }

    /**
     * Holds work posted before a canvas handle exists. It is drained once the surface is ready.
     */
    private Queue<Runnable> pendingActions = new ArrayDeque<>(2);
    private RenderHandler renderHandler;
    private EGLDrawContextHelper drawContextHelper;

    private EGLDisplay eglDisplay;
    private EGLSurface eglSurface;
    private EGLContext eglContext;
    private EGL10 egl;
    private EGLConfig eglConfig;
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
        drawContextHelper = new EGLDrawContextHelper();
    }

    /**
     * The EGL display, config and context are set up here so they exist before
     * onSurfaceTextureAvailable, which uses them.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = EGLHelper.getDefaultEglDisplay(egl);
        EGLHelper.initializeEgl(egl, eglDisplay);
        eglConfig = EGLHelper.createEglConfig(egl, eglDisplay);
        eglContext = EGLHelper.createEglContext(egl, eglDisplay, eglConfig);
    }

    /**
     * Order matters here. The canvas is created first, then the renderer, then the size is set.
     * The listener gets the renderer before the first frame. Pending actions run once the handle
     * is non-zero, and the render loop starts last.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Saves whatever EGL state was current on this thread, so it can be restored after drawing
        // with this context.
        drawContextHelper.capture(egl);
        eglSurface = EGLHelper.createEglSurface(egl, eglDisplay, eglConfig, texture);
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);


        handle = createCanvas();
        drawRenderer = initRenderer(handle);
        updateCanvasSize(handle, width, height);
        surfaceListener.onCreate(drawRenderer);

        // The first frame passes 0 as the interval argument. Later frames pass RENDER_INTERVAL.
        renderFrame(handle, renderingDeadline, 0);
        egl.eglSwapBuffers(eglDisplay, eglSurface);
        drawContextHelper.restore(egl);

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
        drawContextHelper.capture(egl);
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        updateCanvasSize(handle, width, height);
        renderFrame(handle, renderingDeadline, RENDER_INTERVAL);
        egl.eglSwapBuffers(eglDisplay, eglSurface);
        drawContextHelper.restore(egl);
    }

    /**
     * Resetting the handle to 0 stops renderFrame and sends postDrawing back to queuing. Returning
     * true lets TextureView release the SurfaceTexture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        drawContextHelper.capture(egl);
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        destroyCanvas(handle);
        handle = 0;
        EGLHelper.destroySurface(egl, eglDisplay, eglSurface);
        drawContextHelper.restore(egl);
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

        drawContextHelper.capture(egl);
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        renderFrame(handle, renderingDeadline, RENDER_INTERVAL);
        egl.eglSwapBuffers(eglDisplay, eglSurface);
        drawContextHelper.restore(egl);
        // The loop reschedules itself with the same 33 ms as RENDER_INTERVAL, and stops only once
        // the handle is 0.
        renderHandler.sendEmptyMessageDelayed(DO_RENDER, 33);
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

    private native void updateCanvasSize(int handle, int width, int height);

    private native int createCanvas();

    private native void destroyCanvas(int handle);

    private native void renderFrame(int handle, int deadline, int rendererFrameInterval);

    private native int setupBitmap(Bitmap brush);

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

    /**
     * Saves and restores the thread's current EGL display, surfaces and context around each use of
     * this view's context.
     */
    private static class EGLDrawContextHelper {

        EGLDisplay display;
        EGLSurface drawSurface;
        EGLSurface readSurface;
        EGLContext context;

        public void capture(EGL10 egl) {
            this.display = egl.eglGetCurrentDisplay();
            this.drawSurface = egl.eglGetCurrentSurface(EGL10.EGL_DRAW);
            this.readSurface = egl.eglGetCurrentSurface(EGL10.EGL_READ);
            this.context = egl.eglGetCurrentContext();
        }

        /**
         * Fields are cleared after restoring so a stale capture cannot be restored twice.
         */
        public void restore(EGL10 egl) {
            egl.eglMakeCurrent(display, drawSurface, readSurface, context);
            display = null;
            drawSurface = null;
            readSurface = null;
            context = null;
        }
    }

}
