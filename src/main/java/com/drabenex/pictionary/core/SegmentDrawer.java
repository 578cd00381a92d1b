/*
 * Replays a stored drawing on a DrawCanvasView by parsing each segment's curve string and queuing
 * the resulting path steps on a scheduler. drawDrawing posts the replay to the view, and
 * drawSegment builds a RenderTool for the segment. An anonymous PathDrawer then turns each parser
 * callback into a scheduled task that calls the view's renderer through beginPath, continuePath
 * and endPath. The immediate-mode methods switch the scheduler's delay, and clean() drops queued
 * work.
 */
package com.drabenex.pictionary.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.SegmentDto;
import com.drabenex.pictionary.tools.BrushSizeTable;
import com.drabenex.pictionary.tools.RenderToolFactory;
import com.drabenex.pictionary.tools.ToolFactory;
import com.drabenex.pictionary.lifecycle.PathDrawer;
import com.drabenex.pictionary.scheduling.AdTask;
import com.drabenex.pictionary.ad.AdTaskScheduler;
import com.drabenex.pictionary.utils.ColorUtils;
import com.drabenex.pictionary.utils.ReciprocalUtils;
import com.drabenex.pictionary.utils.SvgPathParser;
import com.drabenex.pictionary.view.listener.ResultListener;

import java.text.ParseException;
import java.util.Iterator;

public class SegmentDrawer {

    private final ToolFactory drawingToolFactory;
    /**
     * One scheduler serves every segment this instance replays, so the delay switches and clear()
     * affect all queued steps.
     */
    private AdTaskScheduler scheduler;

    public SegmentDrawer(Context context) {
        this.scheduler = new AdTaskScheduler(context, true);
        drawingToolFactory = new ToolFactory();
    }

    /**
     * Segments go in list order and only the last one gets the finish callback, so completion is
     * reported once per drawing; if that last segment's curve is null or empty, no segment
     * receives it.
     */
    public void drawDrawing(final DrawingDto drawing, final ResultListener viewDrawingCallback, final DrawAreaView.FinishDrawingCallback callFinishCallback, final DrawCanvasView drawCanvasView) {
        if (drawCanvasView == null) {
            return;
        }
        drawCanvasView.postDrawing(() -> {
                if (drawing != null && drawing.hasSegments()) {
                    Iterator<SegmentDto> segmentIterator = drawing.getSegmentDtos().iterator();
                    while (segmentIterator.hasNext()) {
                        SegmentDto segment = segmentIterator.next();

                        // A ParseException from one segment is swallowed and the loop moves on to
                        // the next segment.
                        if (segment.getCurve() != null && !segment.getCurve().isEmpty()) {
                            try {
                                boolean notLastSegment = segmentIterator.hasNext();
                                drawSegment(segment, viewDrawingCallback, drawing.getCanvasSize(),
                                        notLastSegment ? null : callFinishCallback, drawCanvasView);
                            } catch (ParseException ignored) {

                            }
                        }
                    }
                }
        });
    }

    /**
     * Builds the brush for one segment: chosen by brush id, sized against the view's current
     * width, with the segment's stroke width and color.
     */
    private RenderTool createToolFromSegment(SegmentDto segmentDto, DrawCanvasView drawCanvasView) {
        RenderTool tool = new RenderToolFactory().getRenderTool(segmentDto.getBrushId());
        tool.setCanvasSize(drawCanvasView.getWidth());
        tool.setStrokeWith(segmentDto.getWidth());
        // Runs after the raw width is set, so the size table's result is applied last.
        new BrushSizeTable().applyStrokeWidth(tool, segmentDto.getWidth());
        // A null or empty color falls back to black.
        int color = TextUtils.isEmpty(segmentDto.getColor()) ? Color.BLACK : ColorUtils.parseColor(segmentDto.getColor());
        tool.setColor(color);
        return tool;
    }

    private void drawSegment(SegmentDto segmentDto, ResultListener viewDrawingCallback, int originalSketchSize, DrawAreaView.FinishDrawingCallback callFinishCallback, DrawCanvasView drawCanvasView) throws ParseException {
        RenderTool tool = createToolFromSegment(segmentDto, drawCanvasView);
        PathDrawer pathDrawer = new PathDrawer() {

            // Derived from the drawing's original canvas size and passed to every ScaledPoint of
            // the segment.
            private float getScalingCoefficient() {
                return ReciprocalUtils.inverse(originalSketchSize);
            }

            @Override
            public void startPath(float x, float y) {
                // Each path start also hands the listener a new tool built by name to match the
                // render tool; starts and finishes are queued with delay 0, the other steps with
                // 25.
                scheduler.schedule(new AdTask() {
                    @Override
                    public void backgroundRun() {
                        if (viewDrawingCallback != null) {
                            viewDrawingCallback.onResult(drawingToolFactory.createToolByName(tool.getName()));
                        }
                        ScaledPoint scaledPoint = new ScaledPoint(x, y, getScalingCoefficient());
                        drawCanvasView.getDrawRenderer().beginPath(scaledPoint, tool);
                    }
                }, 0);
            }

            @Override
            public void lineTo(float x, float y) {
                scheduler.schedule(new AdTask() {
                    @Override
                    public void backgroundRun() {
                        ScaledPoint scaledPoint = new ScaledPoint(x, y, getScalingCoefficient());
                        drawCanvasView.getDrawRenderer().continuePath(scaledPoint);
                    }
                }, 25L);
            }


            // Only the first control point reaches the renderer, as a straight continuation; the
            // other coordinates are unused.
            @Override
            public void cubicTo(float c1x, float c1y, float c2x, float c2y, float x, float y) {
                scheduler.schedule(new AdTask() {
                    @Override
                    public void backgroundRun() {
                        ScaledPoint scaledPoint = new ScaledPoint(c1x, c1y, getScalingCoefficient());
                        drawCanvasView.getDrawRenderer().continuePath(scaledPoint);
                    }
                }, 25L);
            }

            // A move continues the current path instead of starting a new one.
            @Override
            public void moveTo(float x, float y) {
                scheduler.schedule(new AdTask() {
                    @Override
                    public void backgroundRun() {
                        ScaledPoint scaledPoint = new ScaledPoint(x, y, getScalingCoefficient());
                        drawCanvasView.getDrawRenderer().continuePath(scaledPoint);
                    }
                }, 25L);
            }

            @Override
            public void quadTo(float c1x, float c1y, float x, float y) {
                scheduler.schedule(new AdTask() {
                    @Override
                    public void backgroundRun() {
                        ScaledPoint scaledPoint = new ScaledPoint(c1x, c1y, getScalingCoefficient());
                        drawCanvasView.getDrawRenderer().continuePath(scaledPoint);
                    }
                }, 25L);
            }

            @Override
            public void finishPath() {
                scheduler.schedule(new AdTask() {

                    @Override
                    public void backgroundRun() {
                        drawCanvasView.getDrawRenderer().endPath();
                    }

                    // Runs the finish callback, which is non-null only for the drawing's last
                    // segment.
                    @Override
                    public void UIRun() {
                        super.UIRun();
                        if (callFinishCallback != null) {
                            callFinishCallback.onFinishDrawing();
                        }
                    }
                }, 0);
            }
        };
        SvgPathParser parser = SvgPathParser.getInstance();
        // Point segments and path segments use different parse methods but feed the same
        // PathDrawer.
        if (segmentDto.isPoint()) {
            parser.parsePoint(segmentDto.getCurve(), pathDrawer);
        } else {
            parser.parsePath(segmentDto.getCurve(), pathDrawer);
        }
    }

    /**
     * Immediate mode means the scheduler's delay is off; these two methods just flip it.
     */
    public void enableImmediateMode() {
        this.scheduler.disableDelay();
    }

    public void disableImmediateMode() {
        this.scheduler.enableDelay();
    }

    /**
     * Delay is turned off before the queue is cleared.
     */
    public void clean() {
        scheduler.disableDelay();
        scheduler.clear();
    }
}
