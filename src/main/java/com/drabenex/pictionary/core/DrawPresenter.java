/*
 * Turns touch input into strokes and keeps the stroke history behind undo, redo, clear and loading
 * a saved drawing. Each touch either goes to the gesture controller for zoom and pan or is handled
 * as down, move or up: down copies the current tool into a new PathDraw, moves add points and feed
 * the SVG generator, and up stores the finished SVG path and pushes the stroke. pathDraws holds
 * committed strokes and pathUndone the undone ones, and the view is told of each change.
 * updateCanvasSize needs to run before touches, since points are divided by the canvas size.
 */
package com.drabenex.pictionary.core;

import android.os.Handler;
import android.view.MotionEvent;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.SegmentDto;
import com.drabenex.pictionary.model.SVGPath;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.tool.SvgPathGenerator;
import com.drabenex.pictionary.tools.BrushSizeTable;
import com.drabenex.pictionary.tools.RenderToolFactory;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.utils.ColorUtils;

import java.util.Stack;

public class DrawPresenter implements DrawContract.Presenter {

    /**
     * Gestures are only tried once at least MIN_PATH_BY_CONSUME_GESTURE strokes exist and while
     * the current stroke has at most MIN_POINTS_BY_CONSUME_GESTURE points, so a second finger
     * landing late in a long stroke does not turn it into a zoom.
     */
    public static final int MIN_POINTS_BY_CONSUME_GESTURE = 5;
    public static final int MIN_PATH_BY_CONSUME_GESTURE = 1;
    /**
     * The top of pathDraws is the newest stroke; undo moves it to pathUndone, redo moves it back,
     * and a new stroke or clear empties pathUndone.
     */
    private final Stack<PathDraw> pathDraws = new Stack<>();
    private final Stack<PathDraw> pathUndone = new Stack<>();
    private DrawContract.View view;
    private SvgPathGenerator svgPathGenerator;
    private int canvasHeight;
    private int canvasWidth;
    private PathDraw pathDrawCurrent;
    private RenderTool renderTool;
    private RenderToolFactory toolFactory = new RenderToolFactory();
    private BrushSizeTable strokeConverter;
    private DrawGestureController drawGestureController;
    /**
     * Last pan reported by the gesture controller, in screen pixels; it starts at zero and is
     * subtracted when touches are converted to canvas points.
     */
    private PanController.Pan pan = PanController.Pan.createEmptyPan();

    public DrawPresenter(DrawContract.View view) {
        this.view = view;
        svgPathGenerator = new SvgPathGenerator();
        strokeConverter = new BrushSizeTable();
        drawGestureController = new DrawGestureController();
        renderTool = toolFactory.createDefault();
        strokeConverter.applyStrokeSizes(renderTool, Stroke.SMALLER);
        pathDrawCurrent = new PathDraw(renderTool.copy());
    }

    @Override
    public void enableZoom() {
        drawGestureController.enable();
        drawGestureController.setPanListener(pan -> {
            this.pan = pan;
            view.updatePan(pan.getX(), pan.getY());
        });
        drawGestureController.setZoomListener(new ZoomController.ZoomListener() {
            @Override
            public void zoomStarted() {
                // A stroke begun by the first finger before the second one landed is dropped when
                // zoom begins.
                cancelDrawPath();
                view.zoomStarted();
            }

            @Override
            public void zoomEnded() {
                view.zoomEnded();
            }

            @Override
            public void zoom(ZoomController.Zoom info) {
                view.updateScale(info.getScale());
                view.updateZoomProgress(info.getProgress());
            }
        });
    }

    @Override
    public void onTouchActionSimulated(ScaledPoint point, int action) {
        consumeSimpleTouchAction(point, action);
    }

    @Override
    public boolean onTouchAction(MotionEvent event) {
        // Returning false leaves the event unconsumed: with nothing drawn, the eraser has nothing
        // to act on.
        if (isEraserInUseWithDrawEmpty()) {
            return false;
        }

        if (isValidToConsumeGesture() && drawGestureController.consumeGesture(event)) {
            return true;
        }

        // Reached for single touches and for any event the gesture controller declines, including
        // every event while gestures are not yet valid.
        consumeSimpleTouchAction(createScaledPoint(event), event.getAction());
        return true;
    }

    private ScaledPoint createScaledPoint(MotionEvent event) {
        // Normalizes to the canvas and removes the pan: with canvasWidth 1000, x 600 and pan x
        // 100, xDraw is 0.6 - 0.1 = 0.5.
        float xDraw = event.getX() / canvasWidth - pan.getX() / canvasWidth;
        float yDraw = event.getY() / canvasHeight - pan.getY() / canvasHeight;
        return new ScaledPoint(xDraw, yDraw);
    }

    private boolean isValidToConsumeGesture() {
        return pathDraws.size() >= MIN_PATH_BY_CONSUME_GESTURE
                && pathDrawCurrent.getPoints().size() <= MIN_POINTS_BY_CONSUME_GESTURE;
    }

    private boolean isEraserInUseWithDrawEmpty() {
        return this.renderTool.getName().equalsIgnoreCase("eraser") && pathDraws.isEmpty();
    }

    private void consumeSimpleTouchAction(ScaledPoint point, int eventAction){
        // The raw action is compared, so pointer-down, pointer-up and cancel actions fall through
        // with no effect.
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                onTouchStart(point);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(point);
                break;
            case MotionEvent.ACTION_UP: {
                onTouchStop();
                break;
            }
        }
    }

    @Override
    public void loadMaxZoomLevel(float maxZoomLevel) {
        drawGestureController.setMaxZoomLevel(maxZoomLevel);
    }

    @Override
    public void updateRenderTool(RenderTool renderTool) {
        this.renderTool = renderTool;
    }

    private void onTouchMove(ScaledPoint point) {
        view.drawPathMove(point);
        pathDrawCurrent.addPoint(point);
        svgPathGenerator.moveDraw(point.x, point.y);
    }

    private void onTouchStart(ScaledPoint point) {
        pathUndone.clear();
        if (pathDraws.isEmpty()) {
            view.firstDrawingPath();
        }
        // The copy freezes color and size for this stroke, so later updateColor or updateStoke
        // calls change only the strokes that follow; the canvas height is what the tool's step is
        // scaled by.
        RenderTool tool = renderTool.copy();
        tool.setCanvasSize(canvasHeight);
        pathDrawCurrent = new PathDraw(tool);
        pathDrawCurrent.addPoint(point);
        view.drawPathStart(point, tool);
        svgPathGenerator.startDraw(point.x, point.y, null);
    }

    private void onTouchStop() {
        // Runs for each up and also from cancelDrawPath, which commits the stroke here before
        // removing it again.
        pathDrawCurrent.setSvgPath(svgPathGenerator.endDraw());
        pathDraws.push(pathDrawCurrent);
        view.drawPathEnd();
    }

    @Override
    public void updateDrawingTool(ToolDescriptor toolDescriptor) {
        renderTool = toolFactory.getRenderTool(toolDescriptor.getId());
    }

    @Override
    public void updateColor(int selectedColor) {
        renderTool.setColor(selectedColor);
    }

    @Override
    public void updateCanvasSize(int width, int height) {
        canvasHeight = height;
        canvasWidth = width;
        drawGestureController.setViewportSize(canvasWidth, canvasHeight);
    }

    @Override
    public void updateStoke(Stroke stroke) {
        strokeConverter.applyStrokeSizes(renderTool, stroke);
    }

    @Override
    public void actionUndo() {
        if (pathDraws.isEmpty()) {
            return;
        }
        // firstUndo fires only when the redo history is empty, that is on the first undo since the
        // last new stroke or clear.
        if (pathUndone.isEmpty()) {
            view.firstUndo();
        }
        pathUndone.push(pathDraws.pop());
        // Undoing the last stroke also clears the canvas and resets the gesture controllers,
        // returning the pan to zero.
        if (pathDraws.isEmpty()) {
            view.clearByUndo();
            drawGestureController.reset();
        }
        view.undoDraw();
    }

    @Override
    public void cancelDrawPath() {
        // The partial stroke is committed and then popped; the view's undoDraw is posted 66 ms
        // later on a Handler bound to the calling thread, which needs a Looper.
        onTouchStop();
        if(!pathDraws.isEmpty()) {
            pathDraws.pop();
            undoPostRenderInterval();
        } else {
            view.clearByUndo();
        }

    }

    private void undoPostRenderInterval() {
        new Handler().postDelayed(() -> view.undoDraw(), 66);
    }

    @Override
    public void actionRedo() {
        if (pathUndone.isEmpty()) {
            return;
        }
        if (pathDraws.isEmpty()) {
            view.firstDrawingPath();
        }
        pathDraws.push(pathUndone.pop());
        view.redoDraw();
    }

    @Override
    public void actionClear() {
        pathUndone.clear();
        pathDraws.clear();
        drawGestureController.reset();
        view.clear();
    }

    @Override
    public void loadDrawing(DrawingDto drawing) {
        // A drawing with no segment list leaves the current strokes and the view untouched.
        if (drawing.getSegmentDtos() == null) {
            return;
        }
        pathDraws.clear();
        // Each segment becomes a stroke with its own tool, color, width and canvas size, holding
        // only its SVG curve and no points.
        for (SegmentDto segment : drawing.getSegmentDtos()) {
            RenderTool tool = toolFactory.getRenderTool(segment.getBrushId());
            tool.setColor(ColorUtils.parseColor(segment.getColor()));
            tool.setCanvasSize(drawing.getCanvasSize());
            strokeConverter.applyStrokeWidth(tool, segment.getWidth());
            // True only for the first segment, since pathDraws was just cleared.
            if (pathDraws.isEmpty()) {
                view.firstDrawingPath();
            }
            PathDraw path = new PathDraw(tool);
            path.setSvgPath(new SVGPath(segment.getCurve()));

            pathDraws.push(path);
        }
        view.drawDrawing(drawing);
    }

    @Override
    public RenderTool getTool() {
        return renderTool;
    }

    @Override
    public Stack<PathDraw> getPathDraws() {
        // Returns the live stack, so callers that change it change the presenter's history.
        return pathDraws;
    }
}
