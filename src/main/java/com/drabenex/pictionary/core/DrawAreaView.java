/*
 * Drawing surface that joins a DrawPresenter, a DrawCanvasView and a SegmentDrawer. Touch events
 * and simulated draw actions go to the presenter, which is given this view as its
 * DrawContract.View. The overridden view methods pass path, undo, clear, zoom and pan changes to
 * the renderer, to the canvas transform or to the registered callbacks. The renderer is null until
 * the canvas view's surface is available, so renderer-backed actions return early before that.
 * getDrawing and loadDrawing turn the presenter's path stack into DrawingDto and back.
 */
package com.drabenex.pictionary.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.SegmentDto;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.utils.ColorUtils;
import com.drabenex.pictionary.view.listener.NoOpPointerListener;
import com.drabenex.pictionary.view.listener.NoOpResultListener;
import com.drabenex.pictionary.view.listener.PointerListener;
import com.drabenex.pictionary.view.listener.ResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class DrawAreaView extends FrameLayout implements DrawContract.View {

    /**
     * Inner canvas view. It is created in init but only appears on screen once startCanvas adds it
     * as a child.
     */
    protected DrawCanvasView glDrawCanvasView;
    /**
     * Set by the surface listener from createCanvas when DrawCanvasView's
     * onSurfaceTextureAvailable runs, and null until then.
     */
    protected DrawRenderer renderer;
    protected SegmentDrawer segmentDrawer;
    private DrawContract.Presenter presenter;
    private boolean touchEnabled = true;
    /**
     * Every callback field starts as a no-op, so the callbacks are invoked without null checks.
     * Setters store what they are given, so callers must not pass null.
     */
    private ClearCallback clearCallback = getDummyClearCallback();
    private UndoCallback mUndoCallback = getDummyUndoCallback();
    private FinishDrawingCallback mFinishDrawingCallback = getDummyFinishDrawingCallback();
    private FirstStrokeCallback mFirstStrokeCallback = getDummyFirstStrokeCallback();
    private PointerListener mOnDrawingTouchCallback = new NoOpPointerListener();
    private GestureCallback gestureCallback = getDummyZoomListener();

    public DrawAreaView(Context context) {
        super(context);
        init();
    }

    public DrawAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Bitmap getSnap() {
        return glDrawCanvasView.getBitmap();
    }

    public void setUndoCallback(UndoCallback undoCallback) {
        this.mUndoCallback = undoCallback;
    }

    protected void init() {
        // The presenter is created first so that size and touch events find it. The canvas view
        // must exist before startCanvas can attach it.
        initPresenter();
        createCanvas();
        initRenderer();
    }

    public void enableZoom() {
        presenter.enableZoom();
    }

    private void initRenderer() {
        segmentDrawer = new SegmentDrawer(getContext());
    }

    private void initPresenter() {
        presenter = new DrawPresenter(this);
    }

    public void startCanvas() {
        // Any earlier child is removed, so calling this again leaves exactly one full-size canvas
        // child.
        removeAllViews();
        addView(glDrawCanvasView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected void createCanvas() {
        glDrawCanvasView = new DrawCanvasView(getContext());
        // This lambda is the only place the renderer is assigned.
        glDrawCanvasView.setSurfaceListener(renderer -> this.renderer = renderer);
    }

    public Bitmap getBitmap() {
        return glDrawCanvasView.getBitmap();
    }

    public void setOnDrawingTouchCallback(PointerListener onDrawingTouchCallback) {
        mOnDrawingTouchCallback = onDrawingTouchCallback;
    }

    public void disableTouch() {
        touchEnabled = false;
    }

    public void enableTouch() {
        touchEnabled = true;
    }

    public void setClearCallback(ClearCallback clearCallback) {
        this.clearCallback = clearCallback;
    }

    public void setFinishDrawingCallback(FinishDrawingCallback finishDrawingCallback) {
        this.mFinishDrawingCallback = finishDrawingCallback;
    }

    public void setFirstStrokeCallback(FirstStrokeCallback firstStrokeCallback) {
        this.mFirstStrokeCallback = firstStrokeCallback;
    }

    public void clearButtonPressed() {
        presenter.actionClear();
    }

    @Override
    public void clear() {
        // Before the surface exists this returns without erasing, so clearCallback is not fired
        // either.
        if (renderer == null) {
            return;
        }
        renderer.erase();
        clearCallback.onClear();
    }

    @Override
    public void firstDrawingPath() {
        mFirstStrokeCallback.onFirstStroke();
    }

    @Override
    public void firstUndo() {
        mUndoCallback.onFirstUndo();
    }

    @Override
    public void clearByUndo() {
        mUndoCallback.onClear();
    }

    public void undoButtonPressed() {
        presenter.actionUndo();
    }

    public void redoButtonPressed() {
        presenter.actionRedo();
    }

    @Override
    public void undoDraw() {
        if (renderer == null) {
            return;
        }
        renderer.undo();
    }

    @Override
    public void redoDraw() {
        if (renderer == null) {
            return;
        }
        renderer.redo();
    }

    public String getToolName() {
        return presenter.getTool().getName();
    }

    public int getToolColor() {
        return presenter.getTool().getColor();
    }

    public float getStrokeWith() {
        return presenter.getTool().getStrokeWith();
    }

    public void updateDrawingTool(ToolDescriptor tool) {
        presenter.updateDrawingTool(tool);
    }

    public void updateColor(ColorSlot colorSlot) {
        presenter.updateColor(colorSlot.getColor());
    }

    public void updateStroke(Stroke stroke) {
        presenter.updateStoke(stroke);
    }

    public void clean() {
        segmentDrawer.clean();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new width and height are passed to the presenter on every layout size change.
        presenter.updateCanvasSize(w, h);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility") public boolean onTouchEvent(MotionEvent event) {

        // Returning false when touch is disabled or the renderer is missing means the view does
        // not take the gesture, so it gets no further events of that stream.
        if (!touchEnabled || renderer == null) {
            return false;
        }

        return presenter.onTouchAction(event);
    }

    @Override
    public void updateScale(float scaleFactor) {
        // Zoom scales the whole FrameLayout, while updatePan moves only the inner canvas view.
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
    }

    @Override
    public void updateZoomProgress(float zoomProgress) {
        gestureCallback.zoomProgress(zoomProgress);
    }

    @Override
    public void zoomEnded() {
        gestureCallback.zoomEnded();
    }

    @Override
    public void zoomStarted() {
        gestureCallback.zoomStarted();
    }

    @Override
    public void updatePan(float x, float y) {
        gestureCallback.panUsed();
        glDrawCanvasView.setTranslationX(x);
        glDrawCanvasView.setTranslationY(y);
    }

    /**
     * The render tool is set on the presenter before the simulated ACTION_DOWN, so the stroke
     * starts with that tool.
     */
    public void drawBeginAction(ScaledPoint point, RenderTool renderTool) {
        if (renderer == null) {
            return;
        }
        presenter.updateRenderTool(renderTool);
        presenter.onTouchActionSimulated(point, MotionEvent.ACTION_DOWN);
    }

    public void drawMoveAction(ScaledPoint point) {
        if (renderer == null) {
            return;
        }
        presenter.onTouchActionSimulated(point, MotionEvent.ACTION_MOVE);
    }

    public void drawEndAction() {
        if (renderer == null) {
            return;
        }
        // ACTION_UP is simulated with a null point, so this path ends the stroke without a
        // position.
        presenter.onTouchActionSimulated(null, MotionEvent.ACTION_UP);
    }

    @Override
    public void drawPathStart(ScaledPoint point, RenderTool tool) {
        // The pointer listener hears about each path step before the renderer does.
        mOnDrawingTouchCallback.onPointerDown(point);
        renderer.beginPath(point, tool);
    }

    @Override
    public void drawPathMove(ScaledPoint point) {

        // Points outside the half-open box from getX() to getX()+getWidth(), and the same for y,
        // are dropped without notifying the listener or the renderer. For example, with getX() 0
        // and width 500, x 500 is dropped and x 499 is drawn. The path stays open, so later points
        // inside the box continue it.
        if (point.x < getX() || point.x >= (getX() + getWidth())) {
            return;
        }

        if (point.y < getY() || point.y >= (getY() + getHeight())) {
            return;
        }

        mOnDrawingTouchCallback.onPointerMove(point);
        renderer.continuePath(point);
    }

    @Override
    public void drawPathEnd() {
        // The pointer listener is reset as the stroke ends.
        mOnDrawingTouchCallback.onReset();
        renderer.endPath();
    }

    public DrawingDto getDrawing() {
        List<SegmentDto> segmentDtos = new ArrayList<>();

        // The Stack is walked by index from the bottom, so segment indexes follow the order the
        // paths were pushed, starting at 0.
        Stack<PathDraw> pathDraws = presenter.getPathDraws();
        for (int i = 0; i < pathDraws.size(); i++) {
            PathDraw draw = pathDraws.get(i);
            SegmentDto segmentDto = new SegmentDto();
            segmentDto.setCurve(draw.getSvgPath().getCurve());
            segmentDto.setIndex(i);
            RenderTool tool = draw.getTool();
            segmentDto.setWidth(tool.getStrokeWidth());
            segmentDto.setBrushId(tool.getBrushId());
            // The tool color is written as a hex string through ColorUtils. Every segment is
            // marked as not a point.
            segmentDto.setColor(ColorUtils.toHexString(tool.getColor()));
            segmentDto.setPoint(false);
            segmentDtos.add(segmentDto);
        }

        DrawingDto drawingDto = new DrawingDto();
        drawingDto.setSegmentDtos(segmentDtos);
        // The timeline and canvas size are the same constant values for every drawing.
        drawingDto.setTimeline("timeline");
        drawingDto.setCanvasSize(1);
        return drawingDto;
    }

    public void loadDrawing(DrawingDto drawSaveDto) {
        presenter.loadDrawing(drawSaveDto);
    }

    @Override
    public void drawDrawing(DrawingDto result) {
        // This version replays without a result listener, using a NoOpResultListener. The overload
        // below takes one from the caller.
        segmentDrawer.drawDrawing(result, new NoOpResultListener(), mFinishDrawingCallback, glDrawCanvasView);
    }

    public void setRenderDeadline(int deadline) {
        // Immediate mode is turned on in the segment drawer, and the deadline is stored on the
        // canvas view, which passes it to each frame render.
        segmentDrawer.enableImmediateMode();
        glDrawCanvasView.setRenderDeadline(deadline);
    }

    public void drawDrawing(DrawingDto result, @NonNull ResultListener resultListener) {
        segmentDrawer.drawDrawing(result, resultListener, mFinishDrawingCallback, glDrawCanvasView);
    }

    @Override protected void onDetachedFromWindow() {
        // Pending segment drawing is cleaned before the view is detached, the same cleanup clean()
        // does on demand.
        segmentDrawer.clean();
        super.onDetachedFromWindow();
    }

    private UndoCallback getDummyUndoCallback() {
        return new UndoCallback() {
            @Override
            public void onFirstUndo() {
            }

            @Override
            public void onClear() {
            }
        };
    }

    private ClearCallback getDummyClearCallback() {
        return () -> { };
    }

    private FinishDrawingCallback getDummyFinishDrawingCallback() {
        return () -> { };
    }

    private FirstStrokeCallback getDummyFirstStrokeCallback() {
        return () -> { };
    }

    public void setGestureCallback(GestureCallback gestureCallback) {
        this.gestureCallback = gestureCallback;
    }

    public void setMaxZoomLevel(float maxZoomLevel) {
        // The maximum zoom level is kept by the presenter, which bounds the scale it reports
        // through updateScale.
        presenter.loadMaxZoomLevel(maxZoomLevel);
    }

    private GestureCallback getDummyZoomListener() {
        return new GestureCallback() {
            @Override
            public void zoomProgress(float progress) {}

            @Override
            public void zoomEnded() {}

            @Override
            public void zoomStarted() {}

            @Override
            public void panUsed() {}
        };
    }

    public interface FirstStrokeCallback {
        void onFirstStroke();
    }

    public interface FinishDrawingCallback {
        void onFinishDrawing();
    }

    public interface ClearCallback {
        void onClear();
    }

    public interface GestureCallback {
        void zoomProgress(float progress);

        void zoomEnded();

        void zoomStarted();

        void panUsed();
    }

    public interface UndoCallback {
        void onFirstUndo();

        void onClear();
    }
}
