package com.drabenex.pictionary.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.SegmentDto;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.tools.ToolFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawAreaViewTest {

    private static final int SIZE = 200;

    /** A laid-out DrawAreaView whose canvas surface has arrived, as the TextureView would report it. */
    private DrawAreaView newDrawArea() {
        DrawAreaView view = new DrawAreaView(RuntimeEnvironment.getApplication());
        view.startCanvas();
        view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, SIZE, SIZE);
        view.glDrawCanvasView.onSurfaceTextureAvailable(null, SIZE, SIZE);
        return view;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static void stroke(DrawAreaView view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void pinch(View view, int action, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + (i == 0 ? -spread : spread);
            coords[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static void pinchOut(DrawAreaView view) {
        touch(view, MotionEvent.ACTION_DOWN, 80, 100);
        pinch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20);
        pinch(view, MotionEvent.ACTION_MOVE, 40);
        pinch(view, MotionEvent.ACTION_MOVE, 60);
    }

    private static boolean inked(DrawAreaView view, int x, int y) {
        Bitmap bitmap = view.getBitmap();
        return bitmap.getPixel(x, y) != Color.WHITE;
    }

    @Test
    public void touchesBecomeStrokesWithToolColourAndWidthAndUndoRedoClearFollow() {
        DrawAreaView view = newDrawArea();
        view.updateDrawingTool(new ToolFactory().createToolByName("brush"));
        view.updateColor(new ColorSlot(Color.RED));
        view.updateStroke(Stroke.BIG);

        stroke(view, 20, 100, 180, 100);

        assertTrue(inked(view, 100, 100));
        DrawingDto drawing = view.getDrawing();
        assertEquals(1, drawing.getSegmentDtos().size());
        SegmentDto segment = drawing.getSegmentDtos().get(0);
        assertEquals(3, segment.getBrushId());
        assertEquals("ff0000", segment.getColor());
        assertEquals(0.085f, segment.getWidth(), 1e-6f);
        assertTrue(segment.getCurve(), segment.getCurve().startsWith("M 0.1000 0.5000 Q "));
        assertTrue(segment.getCurve(), segment.getCurve().endsWith("L 0.9000 0.5000 "));

        view.undoButtonPressed();
        assertFalse(inked(view, 100, 100));
        assertTrue(view.getDrawing().getSegmentDtos().isEmpty());

        view.redoButtonPressed();
        assertTrue(inked(view, 100, 100));
        assertEquals(1, view.getDrawing().getSegmentDtos().size());

        view.clearButtonPressed();
        assertFalse(inked(view, 100, 100));
        assertTrue(view.getDrawing().getSegmentDtos().isEmpty());
    }

    @Test
    public void aLoadedDrawingIsReplayedPointByPointAndFastForwardFinishesIt() {
        DrawAreaView drawer = newDrawArea();
        stroke(drawer, 100, 20, 100, 180);
        DrawingDto sent = drawer.getDrawing();

        DrawAreaView guesser = newDrawArea();
        boolean[] finished = {false};
        guesser.setFinishDrawingCallback(() -> finished[0] = true);
        guesser.loadDrawing(sent);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertFalse(finished[0]);
        assertTrue(inked(guesser, 100, 20));
        assertFalse(inked(guesser, 100, 170));

        guesser.setRenderDeadline(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertTrue(finished[0]);
        assertTrue(inked(guesser, 100, 170));
        SegmentDto replayed = guesser.getDrawing().getSegmentDtos().get(0);
        assertEquals(sent.getSegmentDtos().get(0).getBrushId(), replayed.getBrushId());
        assertEquals(sent.getSegmentDtos().get(0).getColor(), replayed.getColor());
    }

    @Test
    public void aPinchZoomsTheDrawingOnlyWhenZoomIsAllowed() {
        DrawAreaView locked = newDrawArea();
        stroke(locked, 20, 50, 180, 50);
        pinchOut(locked);
        assertEquals(1f, locked.getScaleX(), 0f);

        DrawAreaView zoomable = newDrawArea();
        float[] progress = {0};
        zoomable.setGestureCallback(new DrawAreaView.GestureCallback() {
            @Override public void zoomProgress(float value) { progress[0] = value; }
            @Override public void zoomEnded() { }
            @Override public void zoomStarted() { }
            @Override public void panUsed() { }
        });
        zoomable.enableZoom();
        zoomable.setMaxZoomLevel(2f);
        stroke(zoomable, 20, 50, 180, 50);
        pinchOut(zoomable);
        // The spread tripled, and the scale stops at the magnifier's top level.
        assertEquals(2f, zoomable.getScaleX(), 1e-6f);
        assertEquals(1f, progress[0], 1e-6f);
        // The finger that began the pinch left no stroke behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, zoomable.getDrawing().getSegmentDtos().size());
    }

    @Test
    public void fingersHeldStillKeepTheZoomTheyReached() {
        DrawAreaView view = newDrawArea();
        view.enableZoom();
        view.setMaxZoomLevel(4f);
        stroke(view, 20, 50, 180, 50);
        touch(view, MotionEvent.ACTION_DOWN, 80, 100);
        pinch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20);
        pinch(view, MotionEvent.ACTION_MOVE, 30);
        pinch(view, MotionEvent.ACTION_MOVE, 30);
        pinch(view, MotionEvent.ACTION_MOVE, 30);
        // The spread grew by half once; still fingers change nothing.
        assertEquals(1.5f, view.getScaleX(), 1e-4f);
    }
}
