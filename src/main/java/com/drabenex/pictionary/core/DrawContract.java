package com.drabenex.pictionary.core;

import android.view.MotionEvent;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.tools.ToolDescriptor;

import java.util.Stack;

/**
 * Contract between the drawing view and its presenter. Coordinates passed to the view are canvas
 * fractions, not pixels.
 */
public interface DrawContract {

    interface View {

        /* Prepare the View for the first path stroke */
        void firstDrawingPath();

        /* Start a new stroke */
        void drawPathStart(ScaledPoint startLine, RenderTool tool);

        /* Move the current stroke */
        void drawPathMove(ScaledPoint point);

        /* Tell the view that a stroke has finished */
        void drawPathEnd();

        /* Clear the entire canvas */
        void clear();

        /* Clear the entire canvas as a result of an undo action */
        void clearByUndo();

        /* Tell the View that it must remove one stroke */
        void undoDraw();

        /* Tell the View that it must restore one stroke */
        void redoDraw();

        /**
         * Renders a whole loaded drawing at once, after the presenter has rebuilt its stroke stack
         * from it.
         */
        void drawDrawing(DrawingDto drawing);

        /* Tell the View that the first undo action has been commited */
        void firstUndo();

        void updateScale(float scale);

        /**
         * Pan offset in view pixels, kept inside the range PanController allows for the current
         * zoom.
         */
        void updatePan(float x, float y);

        void zoomStarted();

        void zoomEnded();

        void updateZoomProgress(float progress);
    }


    interface Presenter {

        /* On touch listener implementation */
        boolean onTouchAction(MotionEvent event);

        /**
         * Feeds an already-scaled point straight to stroke handling, bypassing gesture detection.
         */
        void onTouchActionSimulated(ScaledPoint point, int action);

        /* Set the max zoom level */
        void loadMaxZoomLevel(float maxZoomLevel);

        /* Update the currently used draw tool */
        void updateDrawingTool(ToolDescriptor toolDescriptor);

        /* Updates the color being used by the current draw tool */
        void updateColor(int color);

        /* Change the size of the current canvas */
        void updateCanvasSize(int width, int height);

        /* Change the current brush size */
        void updateStoke(Stroke stroke);

        void updateRenderTool(RenderTool tool);

        /* Cleans the canvas */
        void actionClear();

        /* Undo an action on the canvas */
        void actionUndo();

        /**
         * Ends and discards the stroke in progress. Runs when a zoom starts.
         */
        void cancelDrawPath();

        /* Redo an action on the canvas */
        void actionRedo();

        void loadDrawing(DrawingDto drawing);

        RenderTool getTool();

        /**
         * Returns the presenter's own stack, so changes made to it alter undo state.
         */
        Stack<PathDraw> getPathDraws();

        void enableZoom();
    }

}
